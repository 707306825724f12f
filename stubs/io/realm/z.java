// Stand-in for Realm's generated DiagnosticErrorRealmProxyInterface (shrunk to "z"), which diagnostic.entities.DiagnosticError implements; Realm needs native code a JVM cannot load.
package io.realm;

import java.util.Date;

public interface z {
	void a(String errorCode);
	void a(Date timestamp);
	void b(String description);
	String d();
	String e();
	Date f();
}
