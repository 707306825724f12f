/*
 * Checks the converters of the Retrofit built by ApiClient.createRetrofit on ContractInfoEntity
 * dates. A Date is written in UTC with milliseconds and a trailing Z, the same text
 * ApiClient.formatUtcDate gives, and reading it back yields the same instant. A date in another
 * layout must fail with JsonParseException.
 */
package com.valrelin.telemetics.retrofit.api.login;

import com.google.gson.JsonParseException;
import com.valrelin.telemetics.retrofit.core.entities.ContractInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.annotation.Annotation;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

	private static final MediaType JSON = MediaType.parse("application/json");
	private final Retrofit retrofit = ApiClient.createRetrofit();

	@Test
	public void writesAndReadsBackTheSameInstantInUtc() throws Exception {
		Date instant = new Date(1488603967089L); // 2017-03-04 05:06:07.089 UTC
		ContractInfoEntity contract = new ContractInfoEntity();
		contract.setStartDate(instant);

		Converter<ContractInfoEntity, RequestBody> writer = retrofit.requestBodyConverter(ContractInfoEntity.class, new Annotation[0], new Annotation[0]);
		Buffer body = new Buffer();
		writer.convert(contract).writeTo(body);
		String json = body.readUtf8();
		// The JSON itself is the assertion message, so a failure shows what was written.
		assertTrue(json, json.contains("\"startDate\":\"2017-03-04 05:06:07.089Z\""));
		assertEquals("2017-03-04 05:06:07.089Z", ApiClient.formatUtcDate(instant));

		// The round trip keeps the .089 milliseconds, so both writing and reading must carry them.
		assertEquals(instant, read(json).getStartDate());
	}

	@Test(expected = JsonParseException.class)
	public void aMalformedDateFailsTheConversion() throws Exception {
		// A day/month/year date with slashes does not match the layout the reader expects.
		read("{\"startDate\":\"04/03/2017\"}");
	}

	private ContractInfoEntity read(String json) throws Exception {
		Converter<ResponseBody, ContractInfoEntity> reader = retrofit.responseBodyConverter(ContractInfoEntity.class, new Annotation[0]);
		// Reads through the response converter, the path a server reply takes.
		return reader.convert(ResponseBody.create(JSON, json));
	}
}
