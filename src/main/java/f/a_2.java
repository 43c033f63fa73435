package f;

/**
 * Marks a member of the print utilities; it carries no members and no behaviour.
 */
public @interface a_2 {}
