/*
 * Builds the Retrofit and OkHttp setup used by the login code and converts dates to and from UTC
 * text. createService and createRetrofit both go through getBuilder, so every instance gets the
 * same base URL, Gson converter and 30-second timeouts. Each call builds a new Retrofit and OkHttp
 * client rather than reusing one. The Gson instance skips fields declared by the Realm base class
 * and handles java.util.Date through DateAdapter, whose pattern formatUtcDate also uses.
 */
package com.valrelin.telemetics.retrofit.api.login;

import okhttp3.OkHttpClient;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import io.realm.RealmObject;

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

public class ApiClient {

    private static final String BASE_URL = "https://telematics.example/AppWs/";

    /**
     * Returns an implementation of the given Retrofit interface, backed by a newly built Retrofit
     * instance.
     */
    public static <T> T createService(Class<T> clazz) {
        Retrofit.Builder builder = getBuilder();
        return builder.build().create(clazz);
    }

    /**
     * LoginPresenter calls this to get a response body converter for decoding error bodies by
     * hand.
     */
    public static Retrofit createRetrofit() {
        return getBuilder().build();
    }

    private static Retrofit.Builder getBuilder() {
        // When the "retrofit.api.url" system property is set, it replaces the default base URL;
        // Retrofit expects a base URL that ends in a slash, as the default does.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(System.getProperty("retrofit.api.url", BASE_URL))
                .addConverterFactory(createGsonConverterFactory());
        builder.client(createHttpClient());
        return builder;
    }

    private static GsonConverterFactory createGsonConverterFactory() {
        return GsonConverterFactory.create(createGson());
    }

    private static Gson createGson() {
        return new GsonBuilder()
                .setExclusionStrategies(new ExclusionStrategy[]{new ExclusionStrategy() {
                    // Skips the fields declared by the Realm base class
                    @Override
                    public boolean shouldSkipField(FieldAttributes attributes) {
                        // Only fields whose declaring class is exactly RealmObject are skipped;
                        // fields declared in subclasses are still serialized.
                        return attributes.getDeclaringClass().equals(RealmObject.class);
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                }})
                .registerTypeAdapter(Date.class, new DateAdapter())
                .setDateFormat(0)
                .create();
    }

    public static String formatUtcDate(Date date) {
        // The instant is moved to UTC before formatting, so a Date gives the same text whatever
        // the device time zone; for example, the epoch prints as "1970-01-01 00:00:00.000Z".
        DateTime time = new DateTime(date, DateTimeZone.UTC);
        return time.toString(DateAdapter.DATE_UTC_FORMAT, Locale.ENGLISH);
    }

    private static OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        return builder.build();
    }

    public static class DateAdapter implements JsonDeserializer<Date>, JsonSerializer<Date> {
        /**
         * The trailing Z is a quoted literal, so no offset is read from the text; the UTC zone set
         * in the constructor is what makes parse and format agree.
         */
        private static final String DATE_UTC_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS'Z'";
        private final DateFormat format = new SimpleDateFormat(DATE_UTC_FORMAT, Locale.US);

        public DateAdapter() {
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        /**
         * Both methods are synchronized because SimpleDateFormat holds mutable state and this
         * single instance is shared by every call on the adapter.
         */
        public synchronized JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(format.format(src));
        }

        public synchronized Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            try {
                return format.parse(json.getAsString());
            } catch (ParseException e) {
                // A parse failure is rethrown wrapped in JsonParseException, so one malformed date
                // fails the whole conversion.
                throw new JsonParseException(e);
            }
        }
    }
}
