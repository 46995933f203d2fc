package cc.evvonix.lifecell.android.kitbox.pojo;

import java.io.Serializable;

/**
 * The circle a paramedic belongs to. Only its type is used, by Paramedic's circle field; it has
 * no members yet.
 */
public class Circle implements Serializable{
}
