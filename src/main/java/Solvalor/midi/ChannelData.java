/*
 * Bundles a javax.sound.midi channel with its per-channel settings; PlayChordThread reads only the
 * channel and the velocity.
 */
package Solvalor.midi;

import javax.sound.midi.MidiChannel;

public class ChannelData {
    MidiChannel channel;
    boolean solo;
    boolean mono;
    boolean mute;
    boolean sustain;
    int velocity;
    int pressure;
    int bend;
    int reverb;
    int num;
    
    public ChannelData(MidiChannel channel, int num) {
        this.channel = channel;
        this.num = num;
        // The four settings start at 64, mid-range for 7-bit MIDI values, and the four flags
        // default to false.
        reverb = 64;
        bend = 64;
        pressure = 64;
        velocity = 64;
    }
    
    public MidiChannel getChannel() {
        return channel;
    }
    
     public int getVelocity() {
        return velocity;
    }
}
