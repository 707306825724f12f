// Stand-in for Realm's generated MessageEntityRealmProxyInterface (shrunk to "ao"), which core.entities.messages.MessageEntity implements; Realm needs native code a JVM cannot load.
package io.realm;

import com.valrelin.telemetics.retrofit.core.entities.DealerInfoEntity;
import java.util.Date;

public interface ao {
	void a(DealerInfoEntity dealerInfo);
	void a(String id);
	void a(Date timestamp);
	void b(Boolean read);
	void b(String subject);
	void c(String body);
	void d(String type);
	void e(String category);
	void f(String link);
	String j();
	Date k();
	String l();
	String m();
	String n();
	String o();
	Boolean p();
	DealerInfoEntity q();
	String r();
}
