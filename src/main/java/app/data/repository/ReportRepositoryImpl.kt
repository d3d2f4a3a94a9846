/*
 * Open ReportRepository that holds a ReportApi client and declares no members.
 */
package app.data.repository

import api.ReportRepository
import com.elbelia.core.data.api.ReportApi

open class ReportRepositoryImpl(private val reportApi: ReportApi) : ReportRepository {}
