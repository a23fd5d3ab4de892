package net.symemex;

// Bridge interface for reading and setting the invisible state of a sign block entity.
public interface InvisaSignAccess {
    /**
     * Reads the invisible flag of the sign block entity.
     */
    boolean invisasign$isInvisible();
    /**
     * Sets the invisible flag of the sign block entity.
     */
    void    invisasign$setInvisible(boolean value);
}
