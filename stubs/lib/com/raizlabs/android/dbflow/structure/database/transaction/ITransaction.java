// Stand-in for DBFlow (com.raizlabs.android.dbflow), not the library: only the members this app calls.
package com.raizlabs.android.dbflow.structure.database.transaction;

/**
 * Work that DatabaseDefinition.executeTransaction runs inside one database transaction.
 */
public interface ITransaction {

  void execute();
}
