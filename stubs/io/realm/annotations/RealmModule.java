// Stand-in for Realm Java's @RealmModule (Realm needs native code a JVM cannot load): the in-memory Realm stores every RealmModel class, so a module only marks the classes a configuration names.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RealmModule {
}
