package com.valrelin.telemetics.retrofit.api.login;

import a.w;

import com.d.a.b_2;
import com.d.a.c_2;
import com.d.a.f;
import com.d.a.g;
import com.d.a.j;
import com.d.a.k;
import com.d.a.l;
import com.d.a.p;
import com.d.a.q;
import com.d.a.r;
import com.d.a.s;

import io.realm.bf;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Every call builds a new Retrofit instance and a new client, and nothing is cached between calls.
 * Converters and services from separate calls share no state.
 */
public class ApiClient {

    private static final String BASE_URL = "https://telematics.example/AppWs/";

    public static <T> T createService(Class<T> clazz) {
        Retrofit.Builder builder = getBuilder();
        return builder.build().create(clazz);
    }

    public static Retrofit createRetrofit() {
        return getBuilder().build();
    }

    private static Retrofit.Builder getBuilder() {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(createGsonConverterFactory());
        builder.client(createHttpClient());
        return builder;
    }

    private static GsonConverterFactory createGsonConverterFactory() {
        return GsonConverterFactory.create(createGson());
    }

    private static f createGson() {
        return new g()
                .a(new b_2[]{new b_2() {
                    // Skips the fields declared by the Realm base class
                    @Override
                    public boolean a(c_2 attributes) {
                        return attributes.a().equals(bf.class);
                    }

                    @Override
                    public boolean a(Class<?> clazz) {
                        // No class is excluded as a whole. Only the field filter above excludes
                        // anything.
                        return false;
                    }
                }})
                .a(Date.class, new DateAdapter())
                .a(0)
                .a();
    }

    /**
     * Uses the same pattern and zone that DateAdapter parses, so its output can be read back by
     * that adapter.
     */
    public static String formatUtcDate(Date date) {
        DateTime time = new DateTime(date, DateTimeZone.UTC);
        return time.toString(DateAdapter.DATE_UTC_FORMAT, Locale.ENGLISH);
    }

    private static w createHttpClient() {
        w.a_2 builder = new w.a_2();
        builder.c(30, TimeUnit.SECONDS);
        builder.a(30, TimeUnit.SECONDS);
        builder.b(30, TimeUnit.SECONDS);
        return builder.a();
    }

    /**
     * SimpleDateFormat keeps mutable state, so the single shared instance is only used inside
     * synchronized methods. The 'Z' is a quoted literal, not an offset, so the input is always
     * read as UTC.
     */
    public static class DateAdapter implements k, s<Date> {
        private static final String DATE_UTC_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS'Z'";
        private final DateFormat format = new SimpleDateFormat(DATE_UTC_FORMAT, Locale.US);

        public DateAdapter() {
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        public synchronized l a(Date src, Type typeOfSrc, r context) {
            return new q(format.format(src));
        }

        public synchronized Date a(l json, Type typeOfT, j context) {
            try {
                return format.parse(json.b());
            } catch (ParseException e) {
                // A parse failure is rethrown wrapped in p, so one malformed date fails the whole
                // conversion.
                throw new p(e);
            }
        }

        @Override
        public Object b(l json, Type typeOfT, j context) throws p {
            return a(json, typeOfT, context);
        }
    }
}
