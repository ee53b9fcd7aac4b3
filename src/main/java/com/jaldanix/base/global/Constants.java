/*
 * Shared constants plus one mutable process-wide value, the offset between local and server time,
 * where -1 means not yet computed. isNeedRecalculateTimeDiff reports true until a value is stored,
 * and again after restTimeDiffForLocalAndService.
 */
package com.jaldanix.base.global;

public class Constants {

	public static final String ID = "id";

	public static final int PAGE_SIZE = 10;

	public static final int DEFAULT_REQUEST_CODE = 1000;
	public static final int REQUEST_CODE_1 = DEFAULT_REQUEST_CODE + 1;
	public static final int REQUEST_CODE_2 = DEFAULT_REQUEST_CODE + 2;

	private static long timeDiffForLocalAndService = -1;

	public static boolean isNeedRecalculateTimeDiff() {
		return timeDiffForLocalAndService == -1;
	}

	public static void setTimeDiffForLocalAndService(long time) {
	    timeDiffForLocalAndService = time;
    }

    public static long getTimeDiffForLocalAndService() {
		return timeDiffForLocalAndService;
	}

	public static void restTimeDiffForLocalAndService() {
		timeDiffForLocalAndService = -1;
	}

	public static String getBaseUrl() {
		// The street.base.url system property overrides this address when it is set.
		return System.getProperty("street.base.url", "http://test.api-host.example/map-api/");
	}
}
