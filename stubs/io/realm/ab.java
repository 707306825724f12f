package io.realm;

import java.util.Date;

/**
 * Stand-in for Realm's generated DiagnosticRecordRealmProxyInterface (shrunk to the name "ab"): the accessors
 * that diagnostic.entities.DiagnosticRecord implements for its Realm proxy. Nothing but the entity implements it.
 */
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
