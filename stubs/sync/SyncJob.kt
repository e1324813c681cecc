// Stands in for a background sync job.
package sync

class SyncJob(val work: suspend () -> Unit)
