package app.mediation;

/** Marks a mediation helper; {@link KeysetHelper} is one. */
public interface MediationListener {
}
