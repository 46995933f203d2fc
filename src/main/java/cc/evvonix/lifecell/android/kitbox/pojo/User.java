package cc.evvonix.lifecell.android.kitbox.pojo;

import java.io.Serializable;

/**
 * An application user. Only its type is used, by Paramedic's paramedicUserId and createdBy
 * fields; it has no members yet.
 */
public class User implements Serializable{
}
