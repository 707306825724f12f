// Stand-in for Realm Java 1.x's io.realm.RealmConfiguration (Realm needs native code a JVM cannot load): only the name matters; configurations of one name share one store.
package io.realm;

import android.content.Context;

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
