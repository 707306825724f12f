/*
 * Turns the stored login's contract period into year and month choices for the journey analysis
 * picker. The login is read once and cached. loadSummary shows every year the contract touches,
 * and selectYear then shows the months of the chosen year, cut to the contract span. Items are
 * DataHolders whose code is the number and whose message is that number as text. loadYears writes
 * the active vehicle and a plate-and-model label into the shared JourneyCriteria rather than
 * calling the view.
 */
package com.valrelin.telemetics.retrofit.journeyanalysis.ui;

import com.valrelin.telemetics.retrofit.api.AppTimeZones;
import com.valrelin.telemetics.retrofit.state.DataHolder;
import com.valrelin.telemetics.retrofit.core.db.RealmDao;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.core.entities.VehicleInfoListEntity;
import com.valrelin.telemetics.retrofit.journeyanalysis.model.JourneyCriteria;
import com.valrelin.telemetics.retrofit.journeyanalysis.model.Vehicle;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class JourneyAnalysisPresenter implements JourneyAnalysisContract.JourneyAnalysisPresenter {
    private JourneyAnalysisContract.JourneyAnalysisView view;
    private RealmDao database;
    private JourneyCriteria summaryView;
    private LoginEntity login;

    public JourneyAnalysisPresenter(JourneyAnalysisContract.JourneyAnalysisView view, RealmDao database, JourneyCriteria summaryView) {
        this.view = view;
        this.database = database;
        this.summaryView = summaryView;
    }

    /**
     * A null result is not cached, so the next call queries the database again.
     */
    private LoginEntity getLogin() {
        if (login == null) {
            login = database.findFirst(LoginEntity.class);
        }
        return login;
    }

    /**
     * The range is inclusive: a start of 5 and an end of 7 gives three items coded 5, 6 and 7, and
     * a reversed range gives an empty list.
     */
    public List<DataHolder> buildYearItems(int startYear, int endYear) {
        List<DataHolder> items = new ArrayList<>();
        if (startYear > endYear) return items;

        for (int i = startYear; i <= endYear; i++) {
            DataHolder holder = new DataHolder();
            holder.code = i;
            holder.message = String.valueOf(i);
            items.add(holder);
        }
        return items;
    }

    public List<DataHolder> buildMonthItems(DateTime startDate, DateTime endDate, int selectedYear) {
        List<DataHolder> items = new ArrayList<>();

        if (startDate.getMillis() > endDate.getMillis()) return items;
        // If the range spans more than one year, clamp it to the selected year's months
        if (selectedYear > startDate.getYear()) {
            startDate = startDate.withMonthOfYear(1);
        }
        if (selectedYear < endDate.getYear()) {
            endDate = endDate.withMonthOfYear(12);
        }

        // Only month numbers are read here. For a contract running from month 3 of its first year
        // to month 8 two years later, the first year gives 3 to 12, the middle year 1 to 12 and
        // the last year 1 to 8.
        int startMonth = startDate.withYear(selectedYear).getMonthOfYear();
        int endMonth = endDate.withYear(selectedYear).getMonthOfYear();

        for (int i = startMonth; i <= endMonth; i++) {
            DataHolder holder = new DataHolder();
            holder.code = i;
            holder.message = String.valueOf(i);
            items.add(holder);
        }
        return items;
    }

    @Override
    public void loadYears() {
        LoginEntity login = getLogin();
        if (login != null) {
            // Looks up the entry matched by the "active" query in the login's vehicle list; with
            // no login or no match the criteria stay unchanged.
            VehicleInfoListEntity entity = database.findFirstByQuery(login.getVehicleInfoList(), "active");
            if (entity != null) {
                Vehicle vehicle = new Vehicle(entity);
                summaryView.setVehicle(vehicle);
                // The label reads plate, then " | ", then model.
                String label = entity.getPlate() + " | " + entity.getModel();
                summaryView.setLabel(label);
            }
        }
    }

    @Override
    public void selectYear(int selectedYear) {
        if (getLogin() == null) throw new AssertionError();

        LoginEntity login = getLogin();
        if (login != null) {
            // Contract bounds are read in the app's time zone, so their year and month follow that
            // zone.
            DateTime startDate = new DateTime(login.getContractInfo().getStartDate(), AppTimeZones.dateTimeZone);
            DateTime endDate = new DateTime(login.getContractInfo().getEndDate(), AppTimeZones.dateTimeZone);
            List<DataHolder> dataHolders = buildMonthItems(startDate, endDate, selectedYear);
            view.showMonths(dataHolders);
        }
    }

    @Override
    public void loadSummary() {
        if (getLogin() == null) throw new AssertionError();

        LoginEntity login = getLogin();
        if (login != null) {
            DateTime startDate = new DateTime(login.getContractInfo().getStartDate(), AppTimeZones.dateTimeZone);
            DateTime endDate = new DateTime(login.getContractInfo().getEndDate(), AppTimeZones.dateTimeZone);
            // Only the years are kept, so a partly covered first or last year still appears.
            List<DataHolder> dataHolders = buildYearItems(startDate.getYear(), endDate.getYear());
            view.showYears(dataHolders);
        }
    }

    @Override
    public void showDetails() {
        view.openJourneyMain();
    }
}
