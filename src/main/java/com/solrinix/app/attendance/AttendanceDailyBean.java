/*
 * Holds the answer of getAttendanceDaily as read-only strings: a state, a message, the head count,
 * and two sets of the same ten category counts, one for yesterday and one for today. There are no
 * setters, so the fields get values only by reflection, as when Gson's fromJson fills fields whose
 * names match the JSON keys.
 */
package com.solrinix.app.attendance;

/** The answer of getAttendanceDaily: the head count and yesterday's and today's counts. */
public class AttendanceDailyBean {

    private String state;
    private String message;
    /**
     * A string, not a number, like every count here; a key missing from the JSON leaves it null
     * rather than zero.
     */
    private String personnelSum;
    private YesterdayInfoBean yesterdayInfo;
    private TodayInfoBean todayInfo;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getPersonnelSum() {
        return personnelSum;
    }

    public YesterdayInfoBean getYesterdayInfo() {
        return yesterdayInfo;
    }

    /**
     * Today's counts use a subclass that adds no fields, so they carry the same ten categories and
     * getters as yesterday's.
     */
    public TodayInfoBean getTodayInfo() {
        return todayInfo;
    }

    /** The number of people in each category on one day. */
    public static class YesterdayInfoBean {
        /**
         * Each field is matched to a JSON key by its exact name, so renaming one stops it from
         * being filled.
         */
        private String normal;
        private String withinCom;
        private String goOut;
        private String rest;
        private String missing;
        private String late;
        private String early;
        private String overtime;
        private String summary;
        private String noSummary;

        public String getNormal() {
            return normal;
        }

        public String getWithinCom() {
            return withinCom;
        }

        public String getGoOut() {
            return goOut;
        }

        public String getRest() {
            return rest;
        }

        public String getMissing() {
            return missing;
        }

        public String getLate() {
            return late;
        }

        public String getEarly() {
            return early;
        }

        public String getOvertime() {
            return overtime;
        }

        public String getSummary() {
            return summary;
        }

        public String getNoSummary() {
            return noSummary;
        }
    }

    /** Today's counts, of the same categories as yesterday's. */
    public static class TodayInfoBean extends YesterdayInfoBean {
    }
}
