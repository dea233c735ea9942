// Stand-in for SQLCipher for Android (net.sqlcipher), whose native library cannot load on the JVM: it stores
// in the platform's SQLite, UNENCRYPTED. The cursor that SQLiteDatabase.rawQuery returns.
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
