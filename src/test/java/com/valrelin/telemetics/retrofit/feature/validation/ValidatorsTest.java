/*
 * Exercises the form validators through one helper that sets a validator's public value field and
 * calls validate; the public message field then holds the text chosen for the failure. Each test
 * builds validators with resource ids for their messages, then walks valid input, each broken rule
 * and empty or blank input, checking which message was picked. The password test also counts
 * listener callbacks. The confirmation test links one validator to another so that its value must
 * match.
 */
package com.valrelin.telemetics.retrofit.feature.validation;

import android.content.Context;

import com.valrelin.telemetics.retrofit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ValidatorsTest {

	/**
	 * Robolectric's application context resolves the string resources whose text the validators
	 * report.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void passwordNeedsEightLettersOrDigitsWithLowerUpperAndDigit() {
		PasswordValidator password = new PasswordValidator(context, true, R.string.app_name, 0);
		// calls[0] counts onValid and calls[1] counts onInvalid; an array is used because the
		// anonymous listener can only capture effectively final locals.
		final int[] calls = new int[2];
		password.setListener(new Validator.ValidationListener() {
			@Override public void onValid() { calls[0]++; }
			@Override public void onInvalid() { calls[1]++; }
		});

		assertTrue(valid(password, "Abcdefg1"));
		assertFalse(valid(password, "abcdefg1"));
		assertFalse(valid(password, "Abcdef1"));
		assertFalse(valid(password, "Abcdefg1!"));
		// The symbol case reports the password-format text, while whitespace-only input reports
		// the required text, so blank input is treated as missing rather than as badly formed.
		assertEquals(context.getString(R.string.error_password_required), password.message);
		assertFalse(valid(password, "  "));
		assertEquals(context.getString(R.string.error_required), password.message);
		// Five validate calls produced five callbacks: one pass and four failures (no uppercase,
		// seven characters, a symbol, blank).
		assertEquals(1, calls[0]);
		assertEquals(4, calls[1]);
	}

	@Test
	public void passwordConfirmationMustMatchTheOtherField() {
		PasswordValidator password = new PasswordValidator(context, true, R.string.app_name, 0);
		PasswordValidator confirm = new PasswordValidator(context, true, R.string.app_name, 0);
		// The confirm validator compares its value with password's value at validation time, so
		// password.value is set directly; a mismatch reports the message id passed here.
		confirm.setMatchValidator(password, R.string.msg_no);
		password.value = "Abcdefg1";

		assertTrue(valid(confirm, "Abcdefg1"));
		assertFalse(valid(confirm, "Abcdefg2"));
		assertEquals(context.getString(R.string.msg_no), confirm.message);
	}

	@Test
	public void numericChecksRequiredFormatExactLengthAndPositive() {
		NumericValidator code = new NumericValidator(context, 4, true, R.string.app_name, 0);
		assertTrue(valid(code, "0123"));
		// Length and non-digit failures share the numeric-format message, and "0123" passes, so
		// leading zeros count toward the exact length of 4.
		assertFalse(valid(code, "123"));
		assertEquals(context.getString(R.string.error_numeric_format), code.message);
		assertFalse(valid(code, "12a4"));
		assertFalse(valid(code, ""));
		assertEquals(context.getString(R.string.error_required), code.message);

		NumericValidator optional = new NumericValidator(context, 6, false, R.string.app_name, 0);
		// When not required, the empty string passes but a single space does not, so only truly
		// empty input skips the format check.
		assertTrue(valid(optional, ""));
		assertFalse(valid(optional, " "));

		// Length 0 lets "12" pass, so zero sets no exact length here; with the extra true flag, a
		// zero value gets the greater-than-zero message while non-digits get the format message.
		NumericValidator months = new NumericValidator(context, 0, true, true, R.string.error_required, R.string.error_greater_than_zero);
		assertTrue(valid(months, "12"));
		assertFalse(valid(months, "0"));
		assertEquals(context.getString(R.string.error_greater_than_zero), months.message);
		assertFalse(valid(months, "x"));
		assertEquals(context.getString(R.string.error_numeric_format), months.message);
	}

	@Test
	public void positiveIntegerRejectsZeroAndNonDigits() {
		PositiveIntegerValidator odometer = new PositiveIntegerValidator(context, 0, true, R.string.app_name, 0, R.string.error_greater_than_zero);
		// "007" passes and "000" fails as zero, so the value is judged by its number after the
		// digit check; "-5" fails on format because the sign is not a digit.
		assertTrue(valid(odometer, "007"));
		assertFalse(valid(odometer, "000"));
		assertEquals(context.getString(R.string.error_greater_than_zero), odometer.message);
		assertFalse(valid(odometer, "-5"));
		assertEquals(context.getString(R.string.error_numeric_format), odometer.message);
		// past the int range: a format error, not a crash
		assertFalse(valid(odometer, "99999999999"));
		assertEquals(context.getString(R.string.error_numeric_format), odometer.message);
		assertFalse(valid(odometer, ""));
		assertEquals(context.getString(R.string.error_required), odometer.message);
	}

	@Test
	public void mobilePhoneAndEmailFormats() {
		MobilePhoneValidator phone = new MobilePhoneValidator(context, true, R.string.app_name);
		// Eleven digits pass, ten digits fail with the mobile-phone format message, and empty
		// input reports required.
		assertTrue(valid(phone, "13800000000"));
		assertFalse(valid(phone, "1380000000"));
		assertEquals(context.getString(R.string.error_format_mobile_phone), phone.message);
		assertFalse(valid(phone, ""));
		assertEquals(context.getString(R.string.error_required), phone.message);

		// The one-argument EmailValidator is optional, so empty text passes; a domain without a
		// dot fails with the email-format message.
		EmailValidator optional = new EmailValidator(context);
		assertTrue(valid(optional, ""));
		assertTrue(valid(optional, "driver@example.com"));
		assertFalse(valid(optional, "driver@example"));
		assertEquals(context.getString(R.string.error_email_format), optional.message);

		// Made required, a blank email reports the required message rather than a format error.
		EmailValidator required = new EmailValidator(context, true, R.string.error_required);
		assertFalse(valid(required, " "));
		assertEquals(context.getString(R.string.error_required), required.message);
	}

	@Test
	public void textPlateAddressAndNameRules() {
		// For the first TextValidator, set to 17, a 16-character value fails, and so does one with
		// a space, which reports the msg_no id given last; the color validator, built with fewer
		// flags, accepts a space but refuses a slash.
		TextValidator vin = new TextValidator(context, R.string.app_name, R.string.error_required, 17, true, true, true, R.string.msg_no);
		assertTrue(valid(vin, "LSVAU2180N2183294"));
		assertFalse(valid(vin, "LSVAU2180N218329"));
		assertFalse(valid(vin, "LSVAU2180 2183294"));
		assertEquals(context.getString(R.string.msg_no), vin.message);
		TextValidator color = new TextValidator(context, R.string.app_name, R.string.error_required, 16, true, R.string.msg_no);
		assertTrue(valid(color, "dark blue"));
		assertFalse(valid(color, "blue/black"));

		// The plate validator takes 8 and 10 as its numbers: a nine-character value with a hyphen
		// passes, a six-character one fails, and an underscore in place of the hyphen fails with
		// the plate-format message.
		PlateNumberValidator plate = new PlateNumberValidator(context, R.string.app_name, R.string.error_required, 8, 10);
		assertTrue(valid(plate, "SH-A12345"));
		assertFalse(valid(plate, "A12345"));
		assertFalse(valid(plate, "SH_A12345"));
		assertEquals(context.getString(R.string.error_format_vehicle_profile_plate_number), plate.message);

		// With 20 as its number, the address validator accepts an 18-character value with a comma
		// and a slash, but refuses the same value with " #5" added, reporting the address-format
		// message.
		AddressValidator address = new AddressValidator(context, R.string.app_name, R.string.error_required, 20);
		assertTrue(valid(address, "12 Nanjing Rd, 3/F"));
		assertFalse(valid(address, "12 Nanjing Rd, 3/F #5"));
		assertEquals(context.getString(R.string.error_format_address), address.message);

		// With 8 as its number, the name validator accepts a six-character value of letters and a
		// space; a value holding a digit and a nine-character value both fail with msg_no.
		NameValidator name = new NameValidator(context, R.string.app_name, R.string.error_required, 8, R.string.msg_no);
		assertTrue(valid(name, "Li Wei"));
		assertFalse(valid(name, "Li Wei 2"));
		assertFalse(valid(name, "Li Weiwei"));
		assertEquals(context.getString(R.string.msg_no), name.message);
	}

	/**
	 * Each call overwrites the validator's previous input before validating it.
	 */
	private static boolean valid(Validator validator, String value) {
		validator.value = value;
		return validator.validate();
	}
}
