/*
 * Contract for saving, reading and clearing one stored session and for updating its token.
 */
package com.valrelin.telemetics.retrofit.core.session;

public interface SessionStore {

	void saveSession(SessionRecord account);

	SessionRecord getSession();

	void setToken(String token);

	void clear();
}
