package api;

/**
 * The report data source, served from the cloud (ReportRepositoryImpl). It declares no calls of
 * its own yet.
 */
public interface ReportRepository {
}
