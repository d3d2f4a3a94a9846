package app.repository

import javax.inject.Inject

/**
 * Holds the report store and exposes no operations.
 */
class ReportRepository @Inject constructor(private val reportStore: api.ReportRepository)
