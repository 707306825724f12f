package io.realm;

/**
 * Stand-in for Realm's generated DiagnosticSummaryRealmProxyInterface (shrunk to the name "x"): the accessors
 * that diagnostic.entities.DiagnosticSummary implements for its Realm proxy. Nothing but the entity implements it.
 */
public interface x {
	void a(int noOfErrors);
	int c();
	RealmList d();
}
