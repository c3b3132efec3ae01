package de.raldeza.knockout.utils.mysql;

import de.raldeza.knockout.main.Main;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.bukkit.Bukkit;

/**
 * Kills and deaths in the Stats table of Main.mysql, one row per player UUID, made when first
 * needed. Without a connection a call is logged and changes nothing; the getters then give 0.
 */
public class SQLStats {

	public static void addKills(String uuid, int kills) {
		add("KILLS", uuid, kills);
	}

	public static void addDeaths(String uuid, int deaths) {
		add("DEATHS", uuid, deaths);
	}

	public static int getKills(String uuid) {
		return get("SELECT KILLS FROM Stats WHERE UUID = ?", uuid);
	}

	public static int getDeaths(String uuid) {
		return get("SELECT DEATHS FROM Stats WHERE UUID = ?", uuid);
	}

	/**
	 * 1 for the most kills; players with as many kills share a rank.
	 */
	public static int getRank(String uuid) {
		return get("SELECT COUNT(*) + 1 FROM Stats WHERE KILLS > (SELECT KILLS FROM Stats WHERE UUID = ?)", uuid);
	}

	private static void add(String column, String uuid, int amount) {
		try (PreparedStatement st = prepare("UPDATE Stats SET " + column + " = " + column + " + ? WHERE UUID = ?", uuid)) {
			st.setInt(1, amount);
			st.setString(2, uuid);
			st.executeUpdate();
		} catch (SQLException e) {
			Bukkit.getConsoleSender().sendMessage("§cMySQL-Fehler: " + e.getMessage());
		}
	}

	private static int get(String query, String uuid) {
		try (PreparedStatement st = prepare(query, uuid)) {
			st.setString(1, uuid);
			ResultSet rs = st.executeQuery();
			return rs.next() ? rs.getInt(1) : 0;
		} catch (SQLException e) {
			Bukkit.getConsoleSender().sendMessage("§cMySQL-Fehler: " + e.getMessage());
			return 0;
		}
	}

	/**
	 * Makes the player's row when absent, then prepares the statement.
	 */
	private static PreparedStatement prepare(String sql, String uuid) throws SQLException {
		if (Main.mysql == null || !Main.mysql.isConnected()) {
			throw new SQLException("keine Verbindung");
		}
		try (PreparedStatement st = Main.mysql.getConnection().prepareStatement("INSERT IGNORE INTO Stats (UUID) VALUES (?)")) {
			st.setString(1, uuid);
			st.executeUpdate();
		}
		return Main.mysql.getConnection().prepareStatement(sql);
	}
}
