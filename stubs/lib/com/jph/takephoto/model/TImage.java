// Stand-in for the TakePhoto library's image (com.jph.takephoto.model), written for this app:
// one taken or picked picture, by its compressed file.
package com.jph.takephoto.model;

public class TImage {

    private final String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    /** null when compression was not enabled */
    public String getCompressPath() {
        return compressPath;
    }
}
