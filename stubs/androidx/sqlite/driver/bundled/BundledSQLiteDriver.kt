/*
 * Stand-in for androidx.sqlite's bundled driver: its SQLite is a native library built for devices, and no
 * served package gives it for the JVM that Robolectric runs on. It hands each connection on to the served
 * AndroidSQLiteDriver (the platform's SQLite, which Robolectric provides). Only what the program uses is here.
 */
package androidx.sqlite.driver.bundled

import androidx.sqlite.SQLiteDriver
import androidx.sqlite.driver.AndroidSQLiteDriver

class BundledSQLiteDriver : SQLiteDriver by AndroidSQLiteDriver()
