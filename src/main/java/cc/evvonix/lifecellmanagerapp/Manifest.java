/*
 * Exposes the C2D_MESSAGE permission string as Manifest.permission.C2D_MESSAGE for code in this
 * package.
 */
package cc.evvonix.lifecellmanagerapp;

public final class Manifest {
		public static final class permission {
			public static final String C2D_MESSAGE = "cc.evvonix.lifecellmanagerapp.permission.C2D_MESSAGE";
		}
	}
