package app.lanvitia.com.lanvitia.entity;

/**
 * A gas station from the app's own server list, as SpbuParser reads it: the same fields as a
 * GooglePlace.
 */
public class Spbu extends GooglePlace {
}
