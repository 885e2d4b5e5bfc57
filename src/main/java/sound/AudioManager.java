package sound;

import gui.GameException;

import java.io.FilterInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

/**
 * This class handles sound functionality for the game. This class is responsible
 * for playing sound fx and maintaining a reference to the game's background music.
 */
public class AudioManager {
    /**
     * Number of Sound FX the audio manager manages.
     */
    public static final int NUM_SE = 8;
    
    /**
     * Unique ID for the Player Pi Shot Sound.
     */
    public static final int PICHUUN_SE = 0;
    /**
     * Unique ID for the Player Bomb Sound.
     */
    public static final int BOMB_SE = 1;
    /**
     * Unique ID for the UFO explode sound.
     */
    public static final int UFO_DESTROY_SE = 2;
    /**
     * Unique ID for the power item grabbed sound.
     */
    public static final int POWER_GET_SE = 3;
    /**
     * Unique ID for the spread shot sound.
     */
    public static final int SPREAD_SE = 4;
    /**
     * Unique ID for the trail shot sound.
     */
    public static final int TRAIL_SE = 5;
    /**
     * Unique ID for the bubble shot sound.
     */
    public static final int BUBBLE_SE = 6;
    /**
     * Unique ID for the player graze sound.
     */
    public static final int GRAZE_SE = 7;
    
    /**
     * A reference to the Background Music Sound Effect.
     */
    private SoundEffect bgm;
    /**
     * Boolean array in which each element flags that the sound effect
     * with the same index should be played.
     */
    private boolean[] playSE;
    /**
     * Array of SoundEffect objects.
     */
    private SoundEffect[] ses;
    
    /**
     * Directory starting point of all Sound Fx.
     */
    public static final String SE_DIR="/sound/se/";
    /**
     * Directory starting point of the background music.
     */
    public static final String BGM_DIR="/sound/bgm/";
    
    /**
     * Constructor that loads all Sound Fx and the background music and
     * starts the thread that plays requested sound effects.
     * 
     * @throws gui.GameException if the background music cannot be created
     */
    public AudioManager() throws GameException {
        URL seDir = AudioManager.class.getResource(SE_DIR);
        URL bgmDir = AudioManager.class.getResource(BGM_DIR);
        
        playSE = new boolean[NUM_SE];
        ses = new SoundEffect[NUM_SE];
        
        //Store the Sound Fx
        try{
            // The directory URLs end in '/', so the name is appended, e.g. "/sound/se/" with
            // "bomb.wav" gives "/sound/se/bomb.wav"; without the slash the last segment would be
            // replaced.
            ses[PICHUUN_SE] = new SoundEffect(new URL(seDir, "pichuun.wav"));
            ses[BOMB_SE] = new SoundEffect(new URL(seDir,"bomb.wav"));
            ses[UFO_DESTROY_SE] = new SoundEffect(new URL(seDir,"ufo_destroyed.wav"));
            ses[POWER_GET_SE] = new SoundEffect(new URL(seDir,"power_get.wav"));
            ses[SPREAD_SE] = new SoundEffect(new URL(seDir,"shoot_spread.wav"));
            ses[TRAIL_SE] = new SoundEffect(new URL(seDir,"shoot_trail.wav"));
            ses[BUBBLE_SE] = new SoundEffect(new URL(seDir,"shoot_bubble.wav"));
            ses[GRAZE_SE] = new SoundEffect(new URL(seDir,"graze.wav"));
        }catch(GameException | MalformedURLException ge){
            ge.printStackTrace();
        }
        
        //List background music files
        getTrackListing(bgmDir, ".wav");
        
        Thread playerThread = new Thread(new Runnable(){
            
            @Override
            public void run() {
                // The flags act as a mailbox. playSE only sets a flag and this loop clears it
                // after starting playback, so several requests for one sound between two polls
                // play it once. The loop never exits.
                while(true){//Never ending loop to read boolean array 'playSE[i]'
                    for(int i = 0; i < NUM_SE; i ++){
                        if(playSE[i]){
                            // Playback runs on its own thread, so a long sound does not hold up
                            // the other flags.
                            playSound(ses[i]);
                            playSE[i] = false;
                        }
                    }
                    
                    try{
                        // The 30 ms pause limits polling; a request can wait up to about that long
                        // before it plays. An interrupt is swallowed and polling goes on.
                        Thread.sleep(30);
                    }catch(InterruptedException e){

                    }
                }
            }
            
        });
        
        playerThread.start();
        
        //Store background music
        try{
            // A GameException from this constructor is not caught here, so it leaves the
            // constructor, as documented.
            bgm = new SoundEffect(new URL(bgmDir, "bgm.au"));
        }catch(MalformedURLException e){
            e.printStackTrace();
        }
        
    }
    
    /**
     * Method for reading the listing at the given URL line by line and
     * collecting a URL for every listed file name with the given extension.
     * 
     * @param url A URL object pointing to the directory to list.
     * @param fileType Only list files with this extension(e.g. ".txt");
     * @return An array of URL's
     */
    private URL[] getTrackListing(URL url, String fileType){
        ArrayList<URL> contents = new ArrayList<>();
        
        try{
            //Temp variable to store bytes in
            int b;
            
            //Temp StringBuilder in which individual filenames are stored.
            StringBuilder sb = new StringBuilder();
            
            // The directory content must be a FilterInputStream listing one name per line; any
            // other type fails the cast.
            FilterInputStream fis = (FilterInputStream) url.getContent();
            
            //While there are contents to be read...
            while((b = fis.read()) != -1){
                sb.append((char) b);
                //Means we've hit the end of a filename.
                if(b == '\n'){
                    String name = sb.toString().trim();    //Trim to get rid of '\r\n'(new line char).
                    if(name.endsWith(fileType)){            //Only keep files with the wanted extension.
                        URL newURL = new URL(url, name);
                        contents.add(newURL);
                    }
                    sb.delete(0, sb.length());
                }
            }
            
        }catch(IOException e){
            e.printStackTrace();
        }
        
        return contents.toArray(new URL[0]);
    }
    
    /**
     * Plays a Sound file.
     * 
     * @param se An SoundEffect object referencing a Sound file.
     */
    private void playSound(final SoundEffect se){
        Thread t = new Thread(new Runnable(){
            
            @Override
            public void run() {
                /*
                 * Invoke the play method of the Sound Effect
                 * Object in a new thread so we don't hault any game elements.
                 */
                se.play();
            }
            
        });
        t.start();
    }
    /**
     * Plays a Sound Effect associated with the integer passed in to the method.
     * 
     * @param se A unique identification integer. Tied to a specific sound file.
     */
    public void playSE(int se){
        // Values outside 0 to NUM_SE - 1 throw ArrayIndexOutOfBoundsException.
        playSE[se] = true;
    }
    
    /**
     * Starts the background music.
     */
    public void playBGM(){
        // Each call starts another playback thread.
        Thread t = new Thread(new Runnable(){
            
            @Override
            public void run() {
                bgm.play();
            }
            
        });
        t.start();
    }
}
