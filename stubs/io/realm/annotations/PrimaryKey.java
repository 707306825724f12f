// Stand-in for Realm Java's @PrimaryKey (Realm needs native code a JVM cannot load): Realm.copyToRealmOrUpdate replaces the stored object whose field holds the same value, and refuses a class that has none (one key field per class).
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
