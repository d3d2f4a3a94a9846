/*
 * Open class constructed from a report repository, with no @Inject constructor.
 */
package app.injection

import app.repository.ReportRepository

open class ReportProvider(reportRepository: ReportRepository)
