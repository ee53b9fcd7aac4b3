package com.seltalia.street.eventbean

/**
 * Progress of the forced-update download posted on RxBus: total and current in bytes, progress in
 * percent (100 when done).
 */
class DownloadEvent(val total: Long, val progress: Int, val current: Long)
