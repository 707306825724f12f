// Stand-in for Realm's generated DiagnosticRecordRealmProxyInterface (shrunk to "ab"), which diagnostic.entities.DiagnosticRecord implements; Realm needs native code a JVM cannot load.
package io.realm;

import java.util.Date;

public interface ab {
	void a(long id);
	void a(String errorCode);
	void a(Date timestamp);
	void b(String description);
	String d();
	Date e();
	String f();
	long g();
}
