package net.symemex;

// Bridge interface injected into ArmorStandEntity.
public interface InvisaStandAccess {
    /**
     * Reads the tracked flag that decides whether an invisible stand can still be hit.
     */
    boolean symemex$isHittable();
    /**
     * Sets the tracked flag, which is saved with the entity under "MembraneHittable".
     */
    void    symemex$setHittable(boolean value);
}
