// Stand-in for Realm's generated DiagnosticSummaryRealmProxyInterface (shrunk to "x"), which diagnostic.entities.DiagnosticSummary implements; Realm needs native code a JVM cannot load.
package io.realm;

public interface x {
	void a(int noOfErrors);
	int c();
	RealmList d();
}
