/*
 * Contract for looking up, saving and wiping stored account records.
 */
package com.valrelin.telemetics.retrofit.core.account;

public interface AccountStore {

	AccountRecord findByUsername(String username);

	void clear();

	void save(AccountRecord accountRecord);
}
