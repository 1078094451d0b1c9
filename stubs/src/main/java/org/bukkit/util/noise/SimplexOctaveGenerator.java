// Stand-in for the server's API (see README).
package org.bukkit.util.noise;

import java.util.Random;

import de.articdive.jnoise.generators.noisegen.opensimplex.FastSimplexNoiseGenerator;

public class SimplexOctaveGenerator {
    private final FastSimplexNoiseGenerator[] octaves;
    private double scale = 1;

    public SimplexOctaveGenerator(Random random, int octaves) {
        this.octaves = new FastSimplexNoiseGenerator[octaves];
        for (int i = 0; i < octaves; i++)
            this.octaves[i] = FastSimplexNoiseGenerator.newBuilder().setSeed(random.nextLong()).build();
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    // Octave i is sampled at frequency^i and weighted by amplitude^i; the sum is not normalised.
    public double noise(double x, double y, double frequency, double amplitude) {
        double sum = 0, f = scale, a = 1;
        for (FastSimplexNoiseGenerator octave : octaves) {
            sum += octave.evaluateNoise(x * f, y * f) * a;
            f *= frequency;
            a *= amplitude;
        }
        return sum;
    }
}
