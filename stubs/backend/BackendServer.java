/*
 * Stand-in for the app's telematics backend (ApiClient's base URL, served under /AppWs/) and for the AMap
 * reverse-geocode web service (v3/geocode/regeo, map/RetrofitClient's base URL), neither of which can be had
 * here. A plain JDK HTTP server on 127.0.0.1; its state starts from backend-data.json beside this file and
 * changes with the calls. Tests start it in-process with start() and stop it with stop(); main() starts it alone,
 * from the project root: java -cp <gson-2.8.5.jar> stubs/backend/BackendServer.java [port]
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

public class BackendServer {

    public static final String API_URL_PROPERTY = "retrofit.api.url";
    public static final String GEOCODE_URL_PROPERTY = "retrofit.geocode.url";
    /** Port to listen on; 0 or unset picks a free one. */
    public static final String PORT_PROPERTY = "backend.port";

    private static final String[] VEHICLE_FIELDS = {"amId", "active", "vin", "plate", "brand", "model", "color",
            "engineType", "registrationDate"};
    private static final String PASSWORD_RULE = "^(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9])[A-Za-z0-9]{8,}";

    private final HttpServer http;
    private final JsonObject data;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<String, Ticket> tickets = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>();
    private final Map<String, Integer> failures = new HashMap<>();

    private static class Ticket {
        final JsonObject customer;
        final long expires;

        Ticket(JsonObject customer, long expires) {
            this.customer = customer;
            this.expires = expires;
        }
    }

    /** A refused call: HTTP 400 with the envelope whose status the app checks. */
    private static class Refusal extends RuntimeException {
        final String status;
        final String detail;

        Refusal(String status, String detail) {
            super(status);
            this.status = status;
            this.detail = detail;
        }
    }

    public BackendServer(int port, String dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server with fresh state and points the app's ApiClient and geocode client at it. */
    public static BackendServer start() {
        try {
            BackendServer server = new BackendServer(Integer.getInteger(PORT_PROPERTY, 0),
                    "stubs/backend/backend-data.json");
            System.setProperty(API_URL_PROPERTY, server.apiUrl());
            System.setProperty(GEOCODE_URL_PROPERTY, server.url());
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
        System.clearProperty(API_URL_PROPERTY);
        System.clearProperty(GEOCODE_URL_PROPERTY);
    }

    /** Root URL, the geocode service's base URL. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The backend's base URL. */
    public String apiUrl() {
        return url() + "AppWs/";
    }

    /** The last text message the backend sent to a phone number (codes, new passwords), or null. */
    public synchronized String sms(String phone) {
        return sms.get(phone);
    }

    /** The E-calls and B-calls the call centre got for a vehicle, oldest first. */
    public synchronized JsonArray calls(int amId) {
        return list(vehicleBy("amId", String.valueOf(amId)), "calls");
    }

    /** The accidents recorded for a vehicle; a requested report leaves its e-mail there. */
    public synchronized JsonArray accidents(int amId) {
        return list(vehicleBy("amId", String.valueOf(amId)), "accidents");
    }

    /** The messages held for a customer, of every category; one added here is served like the others. */
    public synchronized JsonArray messages(String phone) {
        return list(customerByPhone(phone), "messages");
    }

    /** From now on an endpoint refuses every call with this HTTP code and its own failure status. */
    public synchronized void fail(String endpoint, int code) {
        failures.put(endpoint, code);
    }

    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty(PORT_PROPERTY, args[0]);
        }
        BackendServer server = start();
        System.out.println("Backend on " + server.apiUrl() + " (-Dretrofit.api.url), geocode on " + server.url()
                + " (-Dretrofit.geocode.url)");
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String[] segments = path.startsWith("/AppWs/") ? path.substring(7).split("/") : new String[]{path};
        int code = 200;
        JsonElement answer;
        try {
            JsonObject body = new JsonObject();
            if ("POST".equals(exchange.getRequestMethod())) {
                JsonElement parsed = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(),
                        StandardCharsets.UTF_8));
                body = parsed.isJsonObject() ? parsed.getAsJsonObject() : body;
            }
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            if (failures.containsKey(segments[0])) {
                throw new Refusal(segments[0].toUpperCase(Locale.US).replace('-', '_') + "_KO", null);
            }
            answer = path.equals("/v3/geocode/regeo") ? regeo(query) : backend(segments, body, query);
        } catch (Refusal refusal) {
            code = failures.getOrDefault(segments[0], 400);
            answer = refusal(refusal.status, refusal.detail);
        } catch (RuntimeException e) {
            // a request the call cannot work with: the endpoint's own failure code
            code = 400;
            answer = refusal(segments[0].toUpperCase(Locale.US).replace('-', '_') + "_KO", null);
        }
        if (answer == null && !"logout".equals(segments[0])) {
            code = 404;
            answer = refusal("NOT_FOUND", null);
        }
        byte[] bytes = answer == null ? new byte[0] : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement backend(String[] path, JsonObject body, Map<String, String> query) {
        switch (path[0]) {
            case "login":
                return login(body);
            case "forgot-password":
                return forgotPassword(body);
            case "initialize-sign-up":
            case "check-confirmation-code":
            case "complete-sign-up":
                return signUp(path[0], body);
            case "get-engine-types":
                JsonArray types = new JsonArray();
                for (JsonElement type : list(data.getAsJsonObject("engineTypes"), path[1])) {
                    JsonObject info = new JsonObject();
                    info.add("engineType", type);
                    types.add(info);
                }
                return ok(types);
            default:
                break;
        }
        JsonObject customer = customer(path.length > 1 ? path[1] : string(body, "ticketId"));
        if (path[0].equals("trip-details")) {
            return tripDetails(customer, Integer.parseInt(path[2]));
        }
        JsonElement vehicleId = path.length > 2 ? new JsonPrimitive(path[2])
                : body.has("vehicleId") ? body.get("vehicleId") : body.get("amId");
        JsonObject vehicle = vehicleId == null ? null : vehicle(customer, vehicleId.getAsInt());
        switch (path[0]) {
            case "update-password":
                return updatePassword(customer, body);
            case "logout":
                tickets.remove(string(body, "ticketId"));
                return null;
            case "change-language":
                customer.addProperty("language", string(body, "languageCode"));
                return ok(null);
            case "update-customer":
                JsonObject info = customer.getAsJsonObject("customerInfo");
                merge(info, body.getAsJsonObject("customer"), "name", "email", "address", "city", "province",
                        "zipCode");
                return ok(null);
            case "change-phone-number":
                return changePhoneNumber(customer, body);
            case "get-dealer-notification-settings":
                return ok(customer.get("notificationSettings"));
            case "update-dealer-notification-settings":
                JsonObject settings = customer.getAsJsonObject("notificationSettings");
                merge(settings, body, "ecallNotificationEnabled", "bcallNotificationEnabled",
                        "dtcNotificationEnabled", "maintenanceNotificationEnabled");
                return ok(settings);
            case "retrieve-dealers":
                return ok(data.get("dealers"));
            case "change-dealer":
                dealerInfo(body.get("dealerId").getAsInt());
                customer.add("dealerId", body.get("dealerId"));
                return ok(null);
            case "update-vehicle":
                return updateVehicle(vehicle, body.getAsJsonObject("vehicleInfoDto"));
            case "change-vehicle":
                return changeVehicle(customer, vehicle, body.getAsJsonObject("vehicle"));
            case "generate-eCall":
            case "generate-bCall":
                // handed on to the call centre: kept in the vehicle's call log
                JsonObject call = pick(body, "mobilePhone", "positionLat", "positionLon");
                call.addProperty("type", path[0].substring(9));
                call.addProperty("timestamp", date(System.currentTimeMillis()));
                list(vehicle, "calls").add(call);
                return ok(null);
            case "last-known-position":
                JsonArray positions = new JsonArray();
                if (vehicle.has("position")) {
                    positions.add(vehicle.get("position"));
                }
                return ok(positions);
            case "diagnostic-report":
                JsonObject report = new JsonObject();
                report.addProperty("noOfErrors", list(vehicle, "diagnostics").size());
                report.add("diagnosticErrors", list(vehicle, "diagnostics"));
                return ok(report);
            case "request-accident-report":
                return accidentReport(customer, vehicle, body);
            case "get-odometer-reading":
                JsonObject odometer = new JsonObject();
                odometer.add("odometerReading", vehicle.get("odometer"));
                return ok(odometer);
            case "update-odometer":
                vehicle.addProperty("odometer", body.get("odometer").getAsInt());
                return ok(null);
            case "get-maintenance-notification":
                return ok(vehicle.get("maintenance"));
            case "create-maintenance-notification":
                if (!vehicle.has("maintenance")) {
                    vehicle.add("maintenance", new JsonObject());
                }
                JsonObject maintenance = vehicle.getAsJsonObject("maintenance");
                merge(maintenance, body, "alertEnabled", "startingMileage", "mileageInteval", "advMileage",
                        "startDate", "periodinMonths", "advNotificationDays");
                maintenance.addProperty("vehicleAMId", vehicle.get("amId").getAsString());
                return ok(maintenance);
            case "global-report":
                return ok(globalReport(trips(vehicle, query)));
            case "trip-report":
                JsonArray trips = new JsonArray();
                for (JsonObject trip : trips(vehicle, query)) {
                    trips.add(pick(trip, "tripId", "distance", "startLocation", "endLocation", "startTimestamp",
                            "endTimestamp"));
                }
                JsonObject tripList = new JsonObject();
                tripList.add("trips", trips);
                return ok(tripList);
            case "messages-by-filter":
                return messages(customer, body);
            case "mark-read-messages":
                for (JsonElement id : body.getAsJsonArray("messageIds")) {
                    message(customer, id.getAsString()).addProperty("read", true);
                }
                return ok(null);
            default:
                return null;
        }
    }

    // --- account ---

    private JsonElement login(JsonObject body) {
        JsonObject customer = customerByPhone(string(body, "username"));
        if (customer == null || !customer.get("active").getAsBoolean()) {
            throw new Refusal("CUST_NOT_FOUND", null);
        }
        if (!customer.get("password").getAsString().equals(string(body, "password"))) {
            throw new Refusal("AUTHENTICATION_FAILURE", "authentication_failure");
        }
        customer.add("apnToken", body.get("apnToken"));
        String ticketId = "T" + Long.toString(Math.abs(random.nextLong()), 36);
        tickets.put(ticketId, new Ticket(customer,
                System.currentTimeMillis() + data.get("ticketMinutes").getAsLong() * 60000));

        JsonObject info = customer.getAsJsonObject("customerInfo");
        JsonObject entity = pick(customer, "passwordExpired", "language", "userId", "userType", "deviceId",
                "timeZone", "expDate", "contractInfo", "customerInfo");
        entity.addProperty("ticketId", ticketId);
        entity.addProperty("status", "OK");
        entity.add("name", info.get("name"));
        entity.add("surname", info.get("surname"));
        JsonObject dataObject = pick(customer, "obuImei", "voucherId");
        JsonArray vehicles = new JsonArray();
        for (JsonElement vehicle : list(customer, "vehicles")) {
            vehicles.add(pick(vehicle.getAsJsonObject(), VEHICLE_FIELDS));
            if (vehicle.getAsJsonObject().get("active").getAsBoolean()) {
                dataObject.add("vehicleId", vehicle.getAsJsonObject().get("amId"));
            }
        }
        entity.add("dataObject", dataObject);
        entity.add("vehicleInfoList", vehicles);
        entity.add("dealerInfo", dealerInfo(customer.get("dealerId").getAsInt()));
        return entity;
    }

    private JsonElement forgotPassword(JsonObject body) {
        JsonObject customer = customerByPhone(string(body, "username"));
        if (customer == null) {
            throw new Refusal("FORGOT_PASSWORD_USER_NOT_FOUND", null);
        }
        if (!customer.get("active").getAsBoolean()) {
            throw new Refusal("FORGOT_PASSWORD_USER_NOT_ACTIVE", null);
        }
        String password = "Pw" + code(6);
        customer.addProperty("password", password);
        customer.addProperty("passwordExpired", true);
        send(customer.get("phone").getAsString(), "Your new password is " + password);
        return ok(null);
    }

    private JsonElement updatePassword(JsonObject customer, JsonObject body) {
        String password = customer.get("password").getAsString();
        if (!password.equals(string(body, "password"))) {
            throw new Refusal("MODIFY_PASSWORD_KO", "old_password_error");
        }
        String newPassword = string(body, "newPassword");
        if (newPassword == null || newPassword.equals(password) || !newPassword.matches(PASSWORD_RULE)) {
            throw new Refusal("MODIFY_PASSWORD_KO", "new_password_error");
        }
        customer.addProperty("password", newPassword);
        customer.addProperty("passwordExpired", false);
        return ok(null);
    }

    private JsonElement changePhoneNumber(JsonObject customer, JsonObject body) {
        String phone = string(body, "phoneNumber");
        if (customerByPhone(phone) != null) {
            throw new Refusal("USER_ALREADY_EXIST", null);
        }
        String confirmationCode = string(body, "confirmationCode");
        if (confirmationCode == null) {
            JsonObject change = new JsonObject();
            change.addProperty("phoneNumber", phone);
            change.addProperty("confirmationCode", code(4));
            change.addProperty("expires", expiry());
            customer.add("phoneChange", change);
            send(phone, "Your confirmation code is " + change.get("confirmationCode").getAsString());
            return ok(null);
        }
        JsonObject change = customer.getAsJsonObject("phoneChange");
        if (change == null || !change.get("phoneNumber").getAsString().equals(phone)
                || !change.get("confirmationCode").getAsString().equals(confirmationCode)) {
            throw new Refusal("CHANGE_NUMBER_CODE_NOT_FOUND", null);
        }
        if (change.get("expires").getAsLong() < System.currentTimeMillis()) {
            throw new Refusal("CHANGE_NUMBRER_CODE_EXPIRED", null);
        }
        customer.remove("phoneChange");
        customer.addProperty("phone", phone);
        return ok(null);
    }

    // --- sign-up: initialize sends a code, check confirms it, complete makes the customer ---

    private JsonElement signUp(String step, JsonObject body) {
        JsonObject signUp = null;
        for (JsonElement each : list(data, "signUps")) {
            if (each.getAsJsonObject().get("obuImei").getAsString().equals(string(body, "obuImei"))) {
                signUp = each.getAsJsonObject();
            }
        }
        if (signUp == null) {
            throw new Refusal("SIGN_UP_OBU_NOT_FOUND", null);
        }
        if (!signUp.get("contractRegCod").getAsString().equals(string(body, "contractRegCod"))) {
            throw new Refusal("SIGN_UP_REGISTRATION_CODE_NOT_FOUND", null);
        }
        if (signUp.get("done").getAsBoolean()) {
            throw new Refusal("SIGNUP_ALREADY_DONE", null);
        }
        String phone = signUp.get("mobilePhoneNumber").getAsString();
        if (!phone.equals(string(body, "mobilePhoneNumber"))) {
            throw new Refusal("SIGN_UP_CHECK_PHONE_NUMBER_MISMATCH", null);
        }
        if (customerByPhone(phone) != null) {
            throw new Refusal("SIGN_UP_USER_EXIST", null);
        }
        boolean checked = signUp.get("checked").getAsBoolean();
        if (step.equals("initialize-sign-up")) {
            if (checked) {
                throw new Refusal("SIGN_UP_CHECK_ALREADY_DONE", null);
            }
            signUp.addProperty("confirmationCode", code(4));
            signUp.addProperty("expires", expiry());
            send(phone, "Your activation code is " + signUp.get("confirmationCode").getAsString());
            return ok(null);
        }
        if (step.equals("check-confirmation-code")) {
            if (checked) {
                throw new Refusal("SIGN_UP_CHECK_ALREADY_DONE", null);
            }
            if (!signUp.has("confirmationCode")
                    || !signUp.get("confirmationCode").getAsString().equals(string(body, "confirmationCode"))) {
                throw new Refusal("SIGN_UP_ACTIVATION_CODE_NOT_FOUND", null);
            }
            if (signUp.get("expires").getAsLong() < System.currentTimeMillis()) {
                throw new Refusal("SIGN_UP_ACTIVATION_CODE_EXPIRED", null);
            }
            signUp.addProperty("checked", true);
            return ok(null);
        }
        if (!checked) {
            throw new Refusal("SIGN_UP_ACTIVATION_CODE_NOT_FOUND", null);
        }
        JsonObject given = body.getAsJsonObject("customer");
        JsonObject vehicle = pick(body.getAsJsonObject("vehicle"), VEHICLE_FIELDS);
        if (vehicleByVin(string(vehicle, "vin")) != null) {
            throw new Refusal("VEHICLE_ALREADY_ASSIGNED_TO_CUSTOMER", null);
        }
        vehicle.addProperty("amId", nextVehicleId());
        vehicle.addProperty("active", true);
        vehicle.addProperty("odometer", 0);
        JsonObject customer = pick(signUp, "obuImei", "voucherId", "dealerId", "contractInfo", "accidentReportsLeft");
        customer.addProperty("userId", "u" + (list(data, "customers").size() + 1));
        customer.addProperty("phone", phone);
        customer.add("password", given.get("password"));
        customer.addProperty("active", true);
        customer.addProperty("passwordExpired", false);
        customer.add("language", data.get("defaultLanguage"));
        customer.add("customerInfo", pick(given, "name", "email", "address", "city", "province", "zipCode"));
        customer.add("notificationSettings", data.get("defaultNotificationSettings").deepCopy());
        JsonArray vehicles = new JsonArray();
        vehicles.add(vehicle);
        customer.add("vehicles", vehicles);
        customer.add("messages", new JsonArray());
        list(data, "customers").add(customer);
        signUp.addProperty("done", true);
        return ok(null);
    }

    // --- vehicles ---

    private JsonElement updateVehicle(JsonObject vehicle, JsonObject given) {
        JsonObject owner = vehicleByPlate(string(given, "plate"));
        if (owner != null && owner != vehicle) {
            throw new Refusal("VEHICLE_ALREADY_ASSIGNED_TO_CUSTOMER", null);
        }
        merge(vehicle, given, "plate", "brand", "model", "color", "engineType", "registrationDate");
        return ok(null);
    }

    /** Makes the vehicle with the given VIN the customer's active one, adding it when it is new. */
    private JsonElement changeVehicle(JsonObject customer, JsonObject current, JsonObject given) {
        String vin = string(given, "vin");
        JsonObject vehicle = vehicleByVin(vin);
        if (vehicle != null && !list(customer, "vehicles").contains(vehicle)) {
            throw new Refusal("VEHICLE_ALREADY_ASSIGNED_TO_CUSTOMER", null);
        }
        if (vin == null || vin.isEmpty()) {
            throw new Refusal("CHANGE_VEHICLE_KO", null);
        }
        if (vehicle == null) {
            vehicle = new JsonObject();
            vehicle.addProperty("amId", nextVehicleId());
            vehicle.addProperty("vin", vin);
            vehicle.addProperty("odometer", 0);
            list(customer, "vehicles").add(vehicle);
        }
        merge(vehicle, given, "plate", "brand", "model", "color", "engineType", "registrationDate");
        current.addProperty("active", false);
        vehicle.addProperty("active", true);
        JsonObject details = pick(vehicle, VEHICLE_FIELDS);
        details.remove("active");
        return ok(details);
    }

    private JsonElement accidentReport(JsonObject customer, JsonObject vehicle, JsonObject body) {
        long when = time(string(body, "date"));
        JsonObject accident = null;
        for (JsonElement each : list(vehicle, "accidents")) {
            // the driver gives the time to the minute: an accident within half an hour of it matches
            if (Math.abs(time(each.getAsJsonObject().get("timestamp").getAsString()) - when) <= 30 * 60000) {
                accident = each.getAsJsonObject();
            }
        }
        if (accident == null) {
            throw new Refusal("ACCIDENT_NOT_FOUND", null);
        }
        if (accident.has("reportEmail")) {
            throw new Refusal("ACCIDENT_REPORT_ALREADY_REQUESTED", null);
        }
        int left = customer.get("accidentReportsLeft").getAsInt();
        if (left <= 0) {
            throw new Refusal("SERVICE_CONSUMPTION_EXCEEDED", null);
        }
        customer.addProperty("accidentReportsLeft", left - 1);
        accident.add("reportEmail", body.get("email"));
        return ok(null);
    }

    // --- journeys ---

    /** The vehicle's trips that start within the query's startDate..endDate, oldest first. */
    private List<JsonObject> trips(JsonObject vehicle, Map<String, String> query) {
        long from = time(query.get("startDate"));
        long to = time(query.get("endDate"));
        List<JsonObject> trips = new ArrayList<>();
        for (JsonElement each : list(vehicle, "trips")) {
            long start = time(each.getAsJsonObject().get("startTimestamp").getAsString());
            if (start >= from && start <= to) {
                trips.add(each.getAsJsonObject());
            }
        }
        trips.sort((a, b) -> Long.compare(time(a.get("startTimestamp").getAsString()),
                time(b.get("startTimestamp").getAsString())));
        return trips;
    }

    private JsonObject globalReport(List<JsonObject> trips) {
        double distance = 0;
        double hours = 0;
        double[] parts = new double[5];
        String[] partNames = {"dayTimeDistance", "nightTimeDistance", "cityDistance", "countryDistance",
                "highwayDistance"};
        JsonObject longest = null;
        for (JsonObject trip : trips) {
            distance += trip.get("distance").getAsDouble();
            hours += hours(trip);
            for (int i = 0; i < parts.length; i++) {
                parts[i] += trip.get(partNames[i]).getAsDouble();
            }
            if (longest == null || trip.get("distance").getAsDouble() > longest.get("distance").getAsDouble()) {
                longest = trip;
            }
        }
        int count = trips.size();
        JsonObject report = new JsonObject();
        report.addProperty("tripNumber", count);
        report.addProperty("distance", distance);
        report.addProperty("avgDistance", count == 0 ? 0 : distance / count);
        report.addProperty("avgDuration", count == 0 ? 0 : hours / count);
        report.addProperty("avgSpeed", hours == 0 ? 0 : distance / hours);
        for (int i = 0; i < parts.length; i++) {
            report.addProperty(partNames[i] + "Percent", distance == 0 ? 0 : parts[i] * 100 / distance);
        }
        if (longest != null) {
            JsonObject longestTrip = pick(longest, "distance", "startTimestamp");
            longestTrip.addProperty("travelTime", hours(longest));
            report.add("longestTrip", longestTrip);
        }
        return report;
    }

    private JsonElement tripDetails(JsonObject customer, int tripId) {
        for (JsonElement vehicle : list(customer, "vehicles")) {
            for (JsonElement each : list(vehicle.getAsJsonObject(), "trips")) {
                JsonObject trip = each.getAsJsonObject();
                if (trip.get("tripId").getAsInt() == tripId) {
                    JsonObject details = pick(trip, "startLocation", "endLocation", "startTimestamp",
                            "endTimestamp", "distance", "dayTimeDistance", "nightTimeDistance", "cityDistance",
                            "countryDistance", "highwayDistance", "tripPoints");
                    double hours = hours(trip);
                    details.addProperty("travelTime", hours);
                    details.addProperty("avgSpeed", hours == 0 ? 0 : trip.get("distance").getAsDouble() / hours);
                    return ok(details);
                }
            }
        }
        throw new Refusal("TRIP_NOT_FOUND", null);
    }

    private double hours(JsonObject trip) {
        return (time(trip.get("endTimestamp").getAsString()) - time(trip.get("startTimestamp").getAsString()))
                / 3600000.0;
    }

    // --- messages ---

    /** One message when the body names an id, else a page of those in the asked categories, newest first. */
    private JsonElement messages(JsonObject customer, JsonObject body) {
        JsonObject result = new JsonObject();
        if (body.has("id")) {
            result.addProperty("messageCount", 1);
            result.add("message", messageOut(message(customer, string(body, "id"))));
            return ok(result);
        }
        List<JsonObject> found = new ArrayList<>();
        JsonArray categories = body.getAsJsonArray("categories");
        for (JsonElement each : list(customer, "messages")) {
            if (categories == null || categories.size() == 0 || categories.contains(each.getAsJsonObject().get("category"))) {
                found.add(each.getAsJsonObject());
            }
        }
        found.sort((a, b) -> Long.compare(time(b.get("timestamp").getAsString()),
                time(a.get("timestamp").getAsString())));
        int perPage = Integer.parseInt(string(body, "notificationPerPage"));
        int first = (Integer.parseInt(string(body, "pageNumber")) - 1) * perPage;
        JsonArray page = new JsonArray();
        for (int i = Math.max(first, 0); i < Math.min(first + perPage, found.size()); i++) {
            page.add(messageOut(found.get(i)));
        }
        result.addProperty("messageCount", found.size());
        result.add("messages", page);
        return ok(result);
    }

    private JsonObject message(JsonObject customer, String id) {
        for (JsonElement each : list(customer, "messages")) {
            if (each.getAsJsonObject().get("id").getAsString().equals(id)) {
                return each.getAsJsonObject();
            }
        }
        throw new Refusal("MESSAGE_NOT_FOUND", null);
    }

    private JsonObject messageOut(JsonObject message) {
        JsonObject out = pick(message, "id", "timestamp", "subject", "body", "type", "category", "read", "link");
        if (message.has("dealerId")) {
            out.add("dealerInfo", dealerInfo(message.get("dealerId").getAsInt()));
        }
        return out;
    }

    // --- geocode ---

    /** AMap's answer for "lon,lat": the nearest named place of the data file. */
    private JsonElement regeo(Map<String, String> query) {
        // The address given is the name of the nearest entry in the data file's places, not a
        // geocoded address as the real service returns. Nearness is a flat distance with longitude
        // scaled by the cosine of the latitude. With no places, formatted_address is an empty JSON
        // array.
        JsonObject answer = new JsonObject();
        String[] location = query.getOrDefault("location", "").split(",");
        double lon;
        double lat;
        try {
            lon = Double.parseDouble(location[0]);
            lat = Double.parseDouble(location[1]);
        } catch (RuntimeException e) {
            lon = lat = Double.NaN;
        }
        // Any key value is accepted here, unlike the real service, which validates it. Only a
        // missing key or an unreadable location gives status 0.
        if (query.get("key") == null || Double.isNaN(lon + lat)) {
            answer.addProperty("status", "0");
            answer.addProperty("info", "INVALID_PARAMS");
            return answer;
        }
        JsonElement nearest = new JsonArray();
        double best = Double.MAX_VALUE;
        for (JsonElement each : list(data, "places")) {
            JsonObject place = each.getAsJsonObject();
            double dx = (place.get("longitude").getAsDouble() - lon) * Math.cos(Math.toRadians(lat));
            double dy = place.get("latitude").getAsDouble() - lat;
            if (dx * dx + dy * dy < best) {
                best = dx * dx + dy * dy;
                nearest = place.get("name");
            }
        }
        JsonObject regeocode = new JsonObject();
        regeocode.add("formatted_address", nearest);
        answer.addProperty("status", "1");
        answer.addProperty("info", "OK");
        answer.add("regeocode", regeocode);
        return answer;
    }

    // --- state look-ups ---

    private JsonObject customer(String ticketId) {
        Ticket ticket = tickets.get(ticketId);
        if (ticket == null || ticket.expires < System.currentTimeMillis()) {
            tickets.remove(ticketId);
            throw new Refusal("PPU_TICKET_EXPIRED", null);
        }
        return ticket.customer;
    }

    private JsonObject vehicle(JsonObject customer, int amId) {
        for (JsonElement each : list(customer, "vehicles")) {
            if (each.getAsJsonObject().get("amId").getAsInt() == amId) {
                return each.getAsJsonObject();
            }
        }
        throw new Refusal("VEHICLE_NOT_FOUND", null);
    }

    private JsonObject customerByPhone(String phone) {
        for (JsonElement each : list(data, "customers")) {
            if (each.getAsJsonObject().get("phone").getAsString().equals(phone)) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject vehicleByVin(String vin) {
        return vehicleBy("vin", vin);
    }

    private JsonObject vehicleByPlate(String plate) {
        return vehicleBy("plate", plate);
    }

    private JsonObject vehicleBy(String field, String value) {
        for (JsonElement customer : list(data, "customers")) {
            for (JsonElement vehicle : list(customer.getAsJsonObject(), "vehicles")) {
                if (value != null && value.equals(string(vehicle.getAsJsonObject(), field))) {
                    return vehicle.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private int nextVehicleId() {
        int max = 0;
        for (JsonElement customer : list(data, "customers")) {
            for (JsonElement vehicle : list(customer.getAsJsonObject(), "vehicles")) {
                max = Math.max(max, vehicle.getAsJsonObject().get("amId").getAsInt());
            }
        }
        return max + 1;
    }

    /** A dealer as the login's dealerInfo and a message's dealerInfo carry it. */
    private JsonObject dealerInfo(int id) {
        for (JsonElement each : list(data, "dealers")) {
            JsonObject dealer = each.getAsJsonObject();
            if (dealer.get("id").getAsInt() == id) {
                JsonObject info = pick(dealer, "description", "address", "email", "phone1");
                info.addProperty("agencyId", id);
                return info;
            }
        }
        throw new Refusal("DEALER_NOT_FOUND", null);
    }

    // --- helpers ---

    private void send(String phone, String text) {
        sms.put(phone, text);
        System.out.println("SMS to " + phone + ": " + text);
    }

    private String code(int digits) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            code.append(random.nextInt(10));
        }
        return code.toString();
    }

    private long expiry() {
        return System.currentTimeMillis() + data.get("codeMinutes").getAsLong() * 60000;
    }

    private static JsonObject ok(JsonElement dataObject) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "OK");
        if (dataObject != null) {
            answer.add("dataObject", dataObject);
        }
        return answer;
    }

    /** The error envelope; the code also goes in message and errorCode, which some screens read. */
    private static JsonObject refusal(String status, String detail) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", status);
        answer.addProperty("errorCode", status);
        JsonObject error = new JsonObject();
        error.addProperty("detail", detail == null ? status : detail);
        answer.add("errorObject", error);
        return answer;
    }

    private static JsonArray list(JsonObject object, String key) {
        if (!object.has(key)) {
            object.add(key, new JsonArray());
        }
        return object.getAsJsonArray(key);
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            if (from.has(key)) {
                to.add(key, from.get(key));
            }
        }
        return to;
    }

    /** Copies the given keys that the request carries (Gson leaves nulls out). */
    private static void merge(JsonObject into, JsonObject from, String... keys) {
        for (String key : keys) {
            if (from.has(key) && !from.get(key).isJsonNull()) {
                into.add(key, from.get(key));
            }
        }
    }

    private static long time(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(date).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(date, e);
        }
    }

    private static String date(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(time);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int equals = pair.indexOf('=');
            try {
                query.put(URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), "UTF-8"),
                        equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return query;
    }
}
