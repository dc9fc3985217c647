package app.lanvitia.com.lanvitia.entity;

/**
 * A place from the app's own server, as LanvitiaParser reads it: the same fields as a
 * GooglePlace.
 */
public class Lanvitia extends GooglePlace {
}
