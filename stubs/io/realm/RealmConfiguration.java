package io.realm;

import android.content.Context;

/**
 * Stand-in for Realm Java 1.x's io.realm.RealmConfiguration. Only the name matters to the
 * in-memory {@link Realm}: every configuration with the same name shares one store.
 */
public class RealmConfiguration {

	final String name;

	private RealmConfiguration(Builder builder) {
		name = builder.name;
	}

	public static class Builder {

		private String name = "default.realm";

		public Builder(Context context) {
		}

		public Builder deleteRealmIfMigrationNeeded() {
			return this;
		}

		public Builder encryptionKey(byte[] key) {
			return this;
		}

		public Builder name(String name) {
			this.name = name;
			return this;
		}

		public Builder modules(Object baseModule, Object... additionalModules) {
			return this;
		}

		public RealmConfiguration build() {
			return new RealmConfiguration(this);
		}
	}
}
