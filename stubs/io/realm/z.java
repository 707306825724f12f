package io.realm;

import java.util.Date;

/**
 * Stand-in for Realm's generated DiagnosticErrorRealmProxyInterface (shrunk to the name "z"): the accessors
 * that diagnostic.entities.DiagnosticError implements for its Realm proxy. Nothing but the entity implements it.
 */
public interface z {
	void a(String errorCode);
	void a(Date timestamp);
	void b(String description);
	String d();
	String e();
	Date f();
}
