/*
 * Opens one JDBC connection to host:port/database in its constructor and makes sure a Stats table
 * exists, keyed by UUID, with kill and death counters that default to 0. After a failure
 * getConnection() returns null, so callers check isConnected() first.
 */
package de.raldeza.knockout.utils.mysql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.bukkit.Bukkit;

/**
 * The connection for stats mode "mysql", made when built; a failed connection is logged and
 * isConnected() stays false.
 */
public class MySQL {

	private Connection connection;

	public MySQL(String password, String database, String user, int port, String host) {
		try {
			connection = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database, user, password);
			// IF NOT EXISTS keeps the rows of earlier starts.
			connection.createStatement().executeUpdate("CREATE TABLE IF NOT EXISTS Stats (UUID VARCHAR(36) PRIMARY KEY, KILLS INT NOT NULL DEFAULT 0, DEATHS INT NOT NULL DEFAULT 0)");
			Bukkit.getConsoleSender().sendMessage("§aMySQL verbunden");
		} catch (SQLException e) {
			connection = null;
			Bukkit.getConsoleSender().sendMessage("§cMySQL-Verbindung fehlgeschlagen: " + e.getMessage());
		}
	}

	public boolean isConnected() {
		return connection != null;
	}

	public Connection getConnection() {
		return connection;
	}
}
