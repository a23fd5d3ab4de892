package net.symemex;

// Bridge interface injected into BannerBlockEntity.
// Cast from any BlockEntity to this interface when you need to check
// or set the invisible state from outside the block entity class.
public interface InvisaBannerAccess {
    /**
     * Returns the flag stored on the banner block entity; it defaults to false.
     */
    boolean invisabanner$isInvisible();
    /**
     * Setting the flag also marks the entity changed and sends a block update when it has a world.
     */
    void    invisabanner$setInvisible(boolean value);
}
