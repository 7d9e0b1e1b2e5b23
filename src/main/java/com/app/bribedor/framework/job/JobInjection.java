/*
 * Builds a JobBackupSqlDataSource over the app's database, paired with the cursor and
 * content-values mappers nested in that class; each call creates a new instance rather than
 * reusing one.
 */
package com.app.bribedor.framework.job;

import com.app.bribedor.BribedorApp;
import com.app.bribedor.framework.job.persistence.sqlite.JobBackupSqlDataSource;

public final class JobInjection {

  public static JobBackupSqlDataSource provideJobBackupSqlDataSource() {

    return new JobBackupSqlDataSource(
        BribedorApp.getInstance().getDatabase(),
        new JobBackupSqlDataSource.JobBackupCursorMapper(),
        new JobBackupSqlDataSource.JobBackupContentValuesMapper()
    );

  }
}
