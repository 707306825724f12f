package com.valrelin.telemetics.retrofit.core.db;

import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.core.entities.VehicleInfoListEntity;
import com.valrelin.telemetics.retrofit.diagnostic.entities.DiagnosticRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Date;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class RealmManagerTest {

	private RealmConfiguration configuration;
	private RealmManager manager;

	@Before
	public void setUp() {
		configuration = new RealmConfiguration.Builder(null).name("realm-manager-test").build();
		RealmManager.setConfiguration(configuration);
		Realm.deleteRealm(configuration);
		manager = RealmManager.getInstance();
	}

	@After
	public void tearDown() {
		manager.close();
	}

	@Test
	public void findsTheActiveVehicleOfTheSavedLogin() {
		manager.save(login("u1", "T-1", vehicle(41, false), vehicle(42, true)));

		LoginEntity stored = manager.findFirst(LoginEntity.class);
		assertEquals(42, manager.findFirstByQuery(stored.getVehicleInfoList(), "active").getAmId());
	}

	@Test
	public void aRenewedLoginOfTheSameUserReplacesTheStoredOne() {
		manager.save(login("u1", "T-1", vehicle(42, true)));
		manager.save(login("u1", "T-2", vehicle(42, true)));

		assertEquals(1, manager.findAll(LoginEntity.class).size());
		assertEquals("T-2", manager.findFirst(LoginEntity.class).getTicketId());
	}

	@Test
	public void deleteAllDeletesOnlyThatClass() {
		manager.save(login("u1", "T-1", vehicle(42, true)));
		manager.save(new DiagnosticRecord(0L, "P0100", new Date(), "Mass air flow"));
		manager.save(new DiagnosticRecord(1L, "P0300", new Date(), "Misfire"));
		assertEquals(2, manager.findAll(DiagnosticRecord.class).size());

		manager.deleteAll(DiagnosticRecord.class);

		assertEquals(0, manager.findAll(DiagnosticRecord.class).size());
		assertNotNull(manager.findFirst(LoginEntity.class));
	}

	private static LoginEntity login(String userId, String ticketId, VehicleInfoListEntity... vehicles) {
		LoginEntity login = new LoginEntity();
		login.setUserId(userId);
		login.setTicketId(ticketId);
		RealmList<VehicleInfoListEntity> list = new RealmList<>();
		for (VehicleInfoListEntity vehicle : vehicles) list.add(vehicle);
		login.setVehicleInfoList(list);
		return login;
	}

	private static VehicleInfoListEntity vehicle(int amId, boolean active) {
		VehicleInfoListEntity vehicle = new VehicleInfoListEntity();
		vehicle.setAmId(amId);
		vehicle.setActive(active);
		return vehicle;
	}
}
