package com.altaren.animalatris.services;

/**
 * The sounds of the game, each naming its file.
 */
public enum AnimalatrisSound {
    DESTROY("sounds/destroy.wav"), // filas completas
    DOWN("sounds/down.wav"); // ficha pegada al tablero

    private final String fileName;

    AnimalatrisSound(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }
}
