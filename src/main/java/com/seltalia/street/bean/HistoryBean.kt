package com.seltalia.street.bean

/**
 * One search-history entry; the list is kept as JSON in the "history_name" preferences.
 */
class HistoryBean(var name: String?, var latitude: Double?, var longitude: Double?)
