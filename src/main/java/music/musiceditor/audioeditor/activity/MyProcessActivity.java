/*
 * Runs one audio or video job chosen by the Type extra through mobile-ffmpeg and writes the result
 * to shared storage. onCreate copies the intent extras into the activity's public fields. It then
 * hands off to saveAndProcessAudio, prepareSplitOutputs, saveBatchItem or processVideoEdit, which
 * pick an output path for the running Android version and call a single command builder. Each
 * builder reads those shared fields, assembles an FFmpeg argument array and starts it
 * asynchronously through runCommandWithLog or, for batch items, runFFmpegCommand. The fields must
 * therefore be filled before any path method runs, and the batch loops rewrite extension and
 * mimeType before each item.
 */
package music.musiceditor.audioeditor.activity;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arthenica.mobileffmpeg.FFmpeg;

import com.github.ybq.android.spinkit.style.Wave;
import common.file.uri.FileUriResolver;

import app.listeners.SingleOutputProcessCallback;
import app.listeners.DualOutputProcessCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import music.musiceditor.audioeditor.R;
import app.audio.AudioFileInfo;
import app.audio.ItemList;

/**
 * Holds every job's parameters in public fields rather than passing them as arguments, so each
 * builder depends on the onCreate branch that filled them. A field a branch does not set keeps its
 * default value.
 */
public class MyProcessActivity extends AppCompatActivity {

    /**
     * Blank final that gets its value from the static initializer at the bottom of the class.
     */
    public static final int ACTIVITY;

    /**
     * Bound by ButterKnife in onCreate. Each onCreate branch writes its start message here, so the
     * bind has to come before any branch runs.
     */
    @BindView(R.id.tv_msg)
    public TextView tv_msg;
    public String mimeType;
    public String srcFile;
    public String baseName;
    public String extension;
    /**
     * Start and end of the selected audio range as whole numbers, passed as -ss/-to or atrim
     * values, which FFmpeg reads as seconds. When both are 99999, the builders that test for it
     * drop the range options.
     */
    public int audioStartPosition;
    public int audioEndPosition;
    /**
     * Placed where an FFmpeg option name goes in the argument arrays, and bitrateValue follows it
     * as that option's argument, so the two must be set together.
     */
    public String bitrate;
    public String frequency;
    public String fadeIn;
    public String fadeInVal;
    public String fadeOut;
    public String fadeOutVal;
    public int volume;
    public float tempo;
    /**
     * Cut point shared by two jobs. In SplitAudio it ends the first part and starts the second. In
     * InsertAudio it marks where the second file goes.
     */
    public int splitPosition;
    public String srcFile2;
    /**
     * Bound the video range in EditVideo and AddAudio. InsertAudio reuses them for the range taken
     * from the inserted second file.
     */
    public int videoStartPos;
    public int videoEndPos;
    public String channel;
    public String bitrateValue;
    public String videoPath;
    public String videoBaseName;
    public String videoExtension;
    public String videoMimeType;
    public String audioPath;
    /**
     * Range used only by the VideoToAudio extract in extractAudio, kept apart from
     * videoStartPos/videoEndPos.
     */
    public int videoStartPosition;
    public int videoEndPosition;
    /**
     * Read in two units. RepeatAudio multiplies it by sampleRate/1000, treating it as
     * milliseconds, while BlankAudio passes it to -t, which FFmpeg reads as seconds.
     */
    public int duration;
    /**
     * Total number of plays wanted in RepeatAudio; runRepeat turns it into an aloop count one
     * lower.
     */
    public int repeatTime;
    public float pitch;
    public int sampleRate;
    public int audioVolume;
    public int videoVolume;
    /**
     * Flags for AddAudio that addAudioToVideo compares with 0 and 1 to choose a three-second
     * fade-in, fade-out, both or none.
     */
    public int isFadeIn;
    public int isFadeOut;
    /**
     * AddAudio mode. IsFast_Replace and IsFast_Add are matched by name, and any other value takes
     * the mixing path with separate track volumes.
     */
    public String mode;
    /**
     * A nonzero value sends addAudioToVideo to its aloop-based branch.
     */
    public int isLoop;
    public String voiceType;
    public String secondBaseName;
    /**
     * Items for the merge and batch jobs, filled from the ItemList extra. Their order is the
     * concat order for merge and the start order for batches.
     */
    public List<AudioFileInfo> selectedFiles;
    public int defaultIndex = 0;
    public String type;
    /**
     * Written by runMerge; the other builders keep their argument arrays in locals.
     */
    public String[] commandArray;

    /**
     * Every batch item calls this. Each call takes a new id and runs on
     * its own thread, so several items can encode at the same time.
     */
    public final long runFFmpegCommand(String[] command,final String path,final String broadCastPath) {
        // The third argument carries an operation tag such as CompressAudio to the batch callback,
        // where runCommandWithLog callers pass a second output path or an empty string instead.
        return FFmpeg.executeAsync(command, new SingleOutputProcessCallback(this,path,broadCastPath));
    }
    /**
     * Builds a volume filter for one batch item from the shared volume field. The item's own range
     * comes from the model, not from audioStartPosition/audioEndPosition.
     */
    public final long runVolumeBoost(String fileName,int midPos,AudioFileInfo model) {

        // volume is a percentage: 100 gives volume=1.0, 250 gives volume=2.5 and 50 gives
        // volume=0.5.
        String command = "volume="+ (volume/ (float) 100);
        String[] Commandarray;
        // 99999 for both positions means the whole file is processed
        if (model.startPosition == 99999 && model.endPosition == 99999){
            Commandarray = new String[]{"-i", model.path,"-filter:a", command, "-vn", fileName};

        }else {
            // With -ss/-to before -i, the range is applied while the input is read, so the output
            // starts at zero; -vn drops any video stream.
            Commandarray = new String[]{"-ss", String.valueOf(model.startPosition),"-to",  String.valueOf(model.endPosition) ,"-i", model.path,"-filter:a", command, "-vn", fileName};

        }
        return runFFmpegCommand(Commandarray,fileName,"VolumeBoostAudio");
    }

    /**
     * Compresses one batch item with the shared bitrate, sample rate and channel settings; the
     * item supplies the path and range.
     */
    public final long runCompress(final String fileName, int midPos, AudioFileInfo model) {
        // An ogg item is encoded with two channels; the shared setting stays for the items after it.
        String channel = this.extension.equals("ogg") ? "2" : this.channel;

        String[] commandArray;
        if (model.startPosition == 99999 && model.endPosition == 99999){
             // When both ends are 99999 there is no -ss/-to, so the whole input is re-encoded;
             // otherwise the range options come before -i to trim while reading.
             commandArray = new String[]{"-i", model.path, "-vn", bitrate, bitrateValue, "-ar", frequency, "-ac", channel,fileName};
        }else {
            commandArray = new String[]{"-ss",String.valueOf(model.startPosition), "-to",String.valueOf(model.endPosition) ,"-i", model.path, "-vn", bitrate, bitrateValue, "-ar", frequency, "-ac", channel,fileName};
        }
       return runFFmpegCommand(commandArray,fileName,"CompressAudio");
    }

    /**
     * No codec options are given, so the output format follows the extension that saveBatchItem
     * put on fileName.
     */
    public final long runConvert(String fileName, int midPos, AudioFileInfo model) {
        String[] command;
        if (model.startPosition == 99999 && model.endPosition == 99999){
            command = new String[]{"-i", model.path, fileName};
        }else {
            command = new String[]{"-ss",String.valueOf(model.startPosition), "-to",String.valueOf(model.endPosition), "-i", model.path, fileName};
        }
        return runFFmpegCommand(command,fileName,"ConvertAudio");
    }

    /**
     * -vn keeps only the audio of the video item, and the audio codec follows the output file's
     * extension.
     */
    public final long runVideoToAudioCommand(String savePath, int midPos,AudioFileInfo model) {
        String[] command;
        if (model.startPosition == 99999 && model.endPosition == 99999){
            command = new String[]{"-i", model.path, "-vn", savePath};
        }else {
            command = new String[]{"-ss",String.valueOf(model.startPosition), "-to",String.valueOf(model.endPosition), "-i", model.path, "-vn", savePath};

        }
        return runFFmpegCommand(command,savePath,"VideoToAudio");
    }

    /**
     * Concatenates every selected file, each trimmed if it has a range, into one output. For
     * example, with three items where only the second has the range 5–20, the inputs are -i a,
     * then -ss 5 -to 20 -i b, then -i c, and the filter is [0:0][1:0][2:0]concat=n=3:v=0:a=1[out].
     */
    public final long runMerge(String fileName,int midpos) {
        List<String> commandList = new ArrayList<>();
        for (int i = 0; i < selectedFiles.size(); i++) {
            AudioFileInfo model = selectedFiles.get(i);
            // The trim options are added just before each -i, so they apply to that input only. An
            // item is left untrimmed only when both ends are 99999.
            if (model.startPosition != 99999 || model.endPosition != 99999) {
                commandList.add("-ss");
                commandList.add(String.valueOf(model.startPosition));
                commandList.add("-to");
                commandList.add(String.valueOf(model.endPosition));
            }
            commandList.add("-i");
            commandList.add(model.path);

        }
        commandList.add("-filter_complex");
        String command = "";
        for (int i = 0; i < selectedFiles.size(); i++) {
            // Index i matches the order of the -i options added above, and :0 picks the first
            // stream of each input.
            command += "[" + i + ":0]";
        }
        // v=0:a=1 makes concat join audio only and emit a single audio stream, labelled [out] and
        // then mapped to the output file.
        command += "concat=n=" + selectedFiles.size() + ":v=0:a=1[out]";

        commandList.add(command);
        commandList.add("-map");
        commandList.add("[out]");
        commandList.add(fileName);

        // toArray fills the pre-sized array, and the result stays in the commandArray field.
        commandArray = new String[commandList.size()];
        commandArray = commandList.toArray(commandArray);
       return runCommandWithLog(commandArray,fileName,"");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_process);
        ButterKnife.bind(this, getWindow().getDecorView());

        // The spinner uses a Wave drawable as its indeterminate animation.
        ProgressBar progressBar = findViewById(R.id.spin_kit);
        Wave doubleBounce = new Wave();
        progressBar.setIndeterminateDrawable(doubleBounce);
        if (getIntent().getExtras() != null) {
            // Each branch reads its own keys. Several jobs read their range from the keys with the
            // _audio suffix instead of mStartPosition, so a caller must use the key names of the
            // branch it targets.
            type = getIntent().getExtras().getString("Type");

            if (type.equals("EditAudio")) {
                tv_msg.setText("Audio Edit processing started");
                baseName = getIntent().getExtras().getString("nameWithoutExtension");
                srcFile = getIntent().getExtras().getString("srcFile");
                extension = getIntent().getExtras().getString("formateType");
                mimeType = getIntent().getExtras().getString("mime_type");
                // For EditAudio the range goes into audioStartPosition/audioEndPosition, while
                // EditVideo below reads the same keys into videoStartPos/videoEndPos.
                audioStartPosition = getIntent().getExtras().getInt("mStartPosition");
                audioEndPosition = getIntent().getExtras().getInt("mEndPosition");
                bitrate = getIntent().getExtras().getString("bitrate");
                bitrateValue = getIntent().getExtras().getString("bitrate_val");
                frequency = getIntent().getExtras().getString("frequency");
                channel = getIntent().getExtras().getString("channel");
                fadeIn = getIntent().getExtras().getString("fadeIn");
                fadeInVal = getIntent().getExtras().getString("fadeInVal");
                fadeOut = getIntent().getExtras().getString("fadeOut");
                fadeOutVal = getIntent().getExtras().getString("fadeOutVal");
                volume = getIntent().getExtras().getInt("volume");
                // A tempo of exactly 1 keeps editAudio on its path without atempo.
                tempo = getIntent().getExtras().getFloat("mPosition_tempo");
                saveAndProcessAudio("EditAudio", type);
            } else if (type.equals("EditVideo")) {
                tv_msg.setText("Video edit processing started");
                srcFile = getIntent().getExtras().getString("srcFile");
                videoBaseName = getIntent().getExtras().getString("nameWithoutExtension");
                videoExtension = getIntent().getExtras().getString("formateType");
                videoMimeType = getIntent().getExtras().getString("mime_type");
                videoStartPos = getIntent().getExtras().getInt("mStartPosition");
                videoEndPos = getIntent().getExtras().getInt("mEndPosition");
                bitrate = getIntent().getExtras().getString("bitrate");
                bitrateValue = getIntent().getExtras().getString("bitrate_val");
                frequency = getIntent().getExtras().getString("frequency");
                channel = getIntent().getExtras().getString("channel");
                fadeIn = getIntent().getExtras().getString("fadeIn");
                fadeInVal = getIntent().getExtras().getString("fadeInVal");
                fadeOut = getIntent().getExtras().getString("fadeOut");
                fadeOutVal = getIntent().getExtras().getString("fadeOutVal");
                volume = getIntent().getExtras().getInt("volume");

                // EditVideo goes through processVideoEdit, which writes under the Movies folder
                // instead of Music.
                processVideoEdit("EditVideo",type);

            }
            else if (type.equals("VideoToAudio")) {
                tv_msg.setText("Audio extract processing started");
                baseName = getIntent().getExtras().getString("nameWithoutExtension");
                srcFile = getIntent().getExtras().getString("srcFile");
                extension = getIntent().getExtras().getString("formateType");
                mimeType = getIntent().getExtras().getString("mime_type");
                // VideoToAudio stores its range in videoStartPosition/videoEndPosition, the pair
                // that extractAudio reads.
                videoStartPosition = getIntent().getExtras().getInt("mStartPosition");
                videoEndPosition = getIntent().getExtras().getInt("mEndPosition");
                bitrate = getIntent().getExtras().getString("bitrate");
                bitrateValue = getIntent().getExtras().getString("bitrate_val");
                frequency = getIntent().getExtras().getString("frequency");
                channel = getIntent().getExtras().getString("channel");
                fadeIn = getIntent().getExtras().getString("fadeIn");
                fadeInVal = getIntent().getExtras().getString("fadeInVal");
                fadeOut = getIntent().getExtras().getString("fadeOut");
                fadeOutVal = getIntent().getExtras().getString("fadeOutVal");
                volume = getIntent().getExtras().getInt("volume");
                saveAndProcessAudio("VideoToAudio", type);

            } else if (type.equals("AddAudio")) {
                tv_msg.setText("Add audio to video processing started");
                videoPath = getIntent().getExtras().getString("VideoPath");
                videoBaseName = getIntent().getExtras().getString("Video_nameWithoutExtension");
                videoStartPos = getIntent().getExtras().getInt("mStartPosition_video");
                videoEndPos = getIntent().getExtras().getInt("mEndPosition_video");
                videoVolume = getIntent().getExtras().getInt("video_volume");
                videoExtension = getIntent().getExtras().getString("extension_video");
                videoMimeType = getIntent().getExtras().getString("mimeType_video");
                audioPath = getIntent().getExtras().getString("AudioPath");
                audioStartPosition = getIntent().getExtras().getInt("mStartPosition_audio");
                audioEndPosition = getIntent().getExtras().getInt("mEndPosition_audio");
                audioVolume = getIntent().getExtras().getInt("audio_volume");
                // isLoop, isFadeIn, isFadeOut and mode together choose one of the argument layouts
                // in addAudioToVideo.
                isLoop = getIntent().getExtras().getInt("isLoop");
                isFadeIn = getIntent().getExtras().getInt("isFadein");
                isFadeOut = getIntent().getExtras().getInt("isFadeout");
                mode = getIntent().getExtras().getString("mode");
                processVideoEdit("AddAudio",type);
            }
            else if (type.equals("TrimAudio")) {
                tv_msg.setText("Audio Cut processing started.");
                srcFile = getIntent().getExtras().getString("srcFile");
                extension = getIntent().getExtras().getString("formateType");
                mimeType = getIntent().getExtras().getString("mime_type");
                audioStartPosition = getIntent().getExtras().getInt("mStartPosition");
                audioEndPosition = getIntent().getExtras().getInt("mEndPosition");
                baseName = getIntent().getExtras().getString("nameWithoutExtension");
                saveAndProcessAudio("TrimAudio", type);
            }
            else if (type.equals("ConvertAudio")) {
                tv_msg.setText("Audio Convert processing started.");
                srcFile = getIntent().getExtras().getString("srcFile");
                extension = getIntent().getExtras().getString("formateType");
                mimeType = getIntent().getExtras().getString("mime_type");
                audioStartPosition = getIntent().getExtras().getInt("mStartPosition");
                audioEndPosition = getIntent().getExtras().getInt("mEndPosition");
                baseName = getIntent().getExtras().getString("nameWithoutExtension");
                saveAndProcessAudio("ConvertAudio", type);
            }
            else if (type.equals("MergeAudio")) {
                selectedFiles = new ArrayList<>();
                tv_msg.setText("Audio Merge processing started");
                // The ItemList extra is deserialized and its items are added to a new list held by
                // this activity.
                ItemList files = (ItemList) this.getIntent().getSerializableExtra("selectedfiles");
                selectedFiles.addAll(files.items);
                baseName = getIntent().getExtras().getString("nameWithoutExtension");
                // Merge output is always mp3 with the matching MIME type, whatever the formats of
                // the inputs.
                extension = "mp3";
                mimeType = "audio/mpeg";
                saveAndProcessAudio("MergeAudio", type);
            } else if (type.equals("BatchVideoToAudio")) {
                selectedFiles = new ArrayList<>();
                tv_msg.setText("Batch Video To Audio processing started");
                ItemList files = (ItemList) this.getIntent().getSerializableExtra("selectedfiles");
                selectedFiles.addAll(files.items);

                // An empty baseName makes saveBatchItem name each output after the item alone.
                baseName = "";
                extension = getIntent().getExtras().getString("formateType");
                mimeType = getIntent().getExtras().getString("mime_type");
                // Each item's command starts asynchronously inside the loop, so the loop finishes
                // before encoding does and several items may encode at once.
                for (int i = 0; i < selectedFiles.size(); i++) {
                    AudioFileInfo model = selectedFiles.get(i);
                    saveBatchItem("VideoToAudio", type,model,i);
                }
            } else if (type.equals("BatchConvertAudio")) {
                selectedFiles = new ArrayList<>();
                tv_msg.setText("Batch Audio Convert processing started");
                ItemList files = (ItemList) this.getIntent().getSerializableExtra("selectedfiles");
                selectedFiles.addAll(files.items);

                baseName = getIntent().getExtras().getString("nameWithoutExtension");
                extension = getIntent().getExtras().getString("formateType");
                mimeType = getIntent().getExtras().getString("mime_type");
                for (int i = 0; i < selectedFiles.size(); i++) {
                    AudioFileInfo model = selectedFiles.get(i);


                    saveBatchItem("ConvertAudio",type,model,i);
                }
            }
            else if (type.equals("BatchCompressAudio")) {
                selectedFiles = new ArrayList<>();
                tv_msg.setText("Batch Audio Compress processing started");
                ItemList files = (ItemList) this.getIntent().getSerializableExtra("selectedfiles");
                selectedFiles.addAll(files.items);

                baseName = getIntent().getExtras().getString("nameWithoutExtension");
                bitrate = getIntent().getExtras().getString("bitrate");
                bitrateValue = getIntent().getExtras().getString("bitrate_val");
                frequency = getIntent().getExtras().getString("frequency");
                channel = getIntent().getExtras().getString("channel");
                extension = getIntent().getExtras().getString("formateType");
                mimeType = getIntent().getExtras().getString("mime_type");

                for (int i = 0; i < selectedFiles.size(); i++) {
                    AudioFileInfo model = selectedFiles.get(i);
                    // Each item keeps its own format: the text after the last dot, so
                    // track.live.m4a gives m4a. It is written to the shared field before
                    // saveBatchItem and runCompress read it, so these lines must stay ahead of the
                    // call.
                    extension = selectedFiles.get(i).name.substring(selectedFiles.get(i).name.lastIndexOf(".")).replace(".", "");
                    mimeType = model.mimeType;
                    saveBatchItem("CompressAudio",type,model,i);
                }
            }
            else if (type.equals("BatchVolumeBoostAudio")) {
                selectedFiles = new ArrayList<>();
                tv_msg.setText("Batch Volume Boost processing started");
                ItemList files = (ItemList) this.getIntent().getSerializableExtra("selectedfiles");
                selectedFiles.addAll(files.items);

                baseName = getIntent().getExtras().getString("nameWithoutExtension");
                // Defaults to 100 when the extra is absent, which gives volume=1.0 in
                // runVolumeBoost.
                volume = getIntent().getExtras().getInt("volume", 100);

                for (int i = 0; i < selectedFiles.size(); i++) {
                    AudioFileInfo model = selectedFiles.get(i);
                    extension = selectedFiles.get(i).name.substring(selectedFiles.get(i).name.lastIndexOf(".")).replace(".", "");
                    mimeType = model.mimeType;
                    saveBatchItem("VolumeBoostAudio",type,model,i);
                }
            }
            else if (type.equals("SplitAudio")) {
                tv_msg.setText("Audio Split processing started.");
                srcFile = getIntent().getExtras().getString("srcFile");
                extension = getIntent().getExtras().getString("formateType");
                mimeType = getIntent().getExtras().getString("mime_type");
                audioStartPosition = getIntent().getExtras().getInt("mStartPosition");
                audioEndPosition = getIntent().getExtras().getInt("mEndPosition");
                splitPosition = getIntent().getExtras().getInt("mSplitPosition");
                baseName = getIntent().getExtras().getString("nameWithoutExtension");
                // The second part gets its own base name, and prepareSplitOutputs builds the two
                // paths from baseName and secondBaseName.
                secondBaseName = getIntent().getExtras().getString("nameWithoutExtension_2");
                prepareSplitOutputs("SplitAudio", type);
            }
            else if (type.equals("InsertAudio")) {
                tv_msg.setText("Audio Insert processing started.");
                srcFile = getIntent().getExtras().getString("srcFile");
                extension = getIntent().getExtras().getString("formateType");
                mimeType = getIntent().getExtras().getString("mime_type");
                audioStartPosition = getIntent().getExtras().getInt("mStartPosition");
                audioEndPosition = getIntent().getExtras().getInt("mEndPosition");
                splitPosition = getIntent().getExtras().getInt("mSplitPosition");
                baseName = getIntent().getExtras().getString("nameWithoutExtension");

                // InsertAudio keeps the second file's range in the video position fields; 99999
                // for both ends makes insertAudio take the whole second file.
                srcFile2 = getIntent().getExtras().getString("srcFile_2");
                videoStartPos = getIntent().getExtras().getInt("mStartPosition_2");
                videoEndPos = getIntent().getExtras().getInt("mEndPosition_2");

                saveAndProcessAudio("InsertAudio", type);
            }else if (type.equals("CompressAudio")) {
                tv_msg.setText("Audio Compress processing started");
                srcFile = getIntent().getExtras().getString("srcFile");
                extension = getIntent().getExtras().getString("formateType");
                mimeType = getIntent().getExtras().getString("mime_type");
                // CompressAudio reads the _audio range keys, unlike EditAudio, TrimAudio and
                // ConvertAudio.
                audioStartPosition = getIntent().getExtras().getInt("mStartPosition_audio");
                audioEndPosition = getIntent().getExtras().getInt("mEndPosition_audio");
                baseName = getIntent().getExtras().getString("nameWithoutExtension");
                bitrate = getIntent().getExtras().getString("bitrate");
                bitrateValue = getIntent().getExtras().getString("bitrate_val");
                frequency = getIntent().getExtras().getString("frequency");
                channel = getIntent().getExtras().getString("channel");

                saveAndProcessAudio("CompressAudio", type);
            }else if (type.equals("VolumeBoostAudio")) {
                tv_msg.setText("Audio Volume Boost processing started");
                srcFile = getIntent().getExtras().getString("srcFile");
                extension = getIntent().getExtras().getString("formateType");
                mimeType = getIntent().getExtras().getString("mime_type");
                audioStartPosition = getIntent().getExtras().getInt("mStartPosition_audio");
                audioEndPosition = getIntent().getExtras().getInt("mEndPosition_audio");
                baseName = getIntent().getExtras().getString("nameWithoutExtension");
                volume = getIntent().getExtras().getInt("volume");

                saveAndProcessAudio("VolumeBoostAudio", type);
            }else if (type.equals("VoiceChangerAudio")) {
                tv_msg.setText("Audio Voice Change processing started");
                srcFile = getIntent().getExtras().getString("srcFile");
                extension = getIntent().getExtras().getString("formateType");
                mimeType = getIntent().getExtras().getString("mime_type");
                pitch = getIntent().getExtras().getFloat("mtPosition_pitch");
                tempo = getIntent().getExtras().getFloat("mPosition_tempo");
                baseName = getIntent().getExtras().getString("nameWithoutExtension");
                // voiceType picks the filter in runVoiceChange. Pitch and tempo take effect only
                // for the custom type.
                voiceType = getIntent().getExtras().getString("TypeVoice");
                sampleRate = getIntent().getExtras().getInt("mSampleRate");

                saveAndProcessAudio("VoiceChangerAudio", type);
            }else if (type.equals("PitchChangeAudio")) {
                tv_msg.setText("Audio Pitch Change processing started");
                srcFile = getIntent().getExtras().getString("srcFile");
                extension = getIntent().getExtras().getString("formateType");
                mimeType = getIntent().getExtras().getString("mime_type");
                pitch = getIntent().getExtras().getFloat("mtPosition_pitch");
                baseName = getIntent().getExtras().getString("nameWithoutExtension");
                sampleRate = getIntent().getExtras().getInt("mSampleRate");

                saveAndProcessAudio("PitchChangeAudio", type);
            }else if (type.equals("RepeatAudio")) {
                tv_msg.setText("Audio Repeat processing started");
                srcFile = getIntent().getExtras().getString("srcFile");
                extension = getIntent().getExtras().getString("formateType");
                mimeType = getIntent().getExtras().getString("mime_type");
                audioStartPosition = getIntent().getExtras().getInt("mStartPosition_audio");
                audioEndPosition = getIntent().getExtras().getInt("mEndPosition_audio");
                baseName = getIntent().getExtras().getString("nameWithoutExtension");
                // RepeatAudio needs both duration and sampleRate, because runRepeat uses them to
                // size the loop in samples when the whole file is repeated.
                duration = getIntent().getExtras().getInt("mDuration");
                repeatTime = getIntent().getExtras().getInt("mRepeteTime");
                sampleRate = getIntent().getExtras().getInt("mSampleRate");

                saveAndProcessAudio("RepeatAudio", type);
            }else if (type.equals("ReverseAudio")) {
                tv_msg.setText("Audio Reverse processing started.");
                srcFile = getIntent().getExtras().getString("srcFile");
                extension = getIntent().getExtras().getString("formateType");
                mimeType = getIntent().getExtras().getString("mime_type");
                audioStartPosition = getIntent().getExtras().getInt("mStartPosition_audio");
                audioEndPosition = getIntent().getExtras().getInt("mEndPosition_audio");
                baseName = getIntent().getExtras().getString("nameWithoutExtension");

                saveAndProcessAudio("ReverseAudio", type);
            }else if (type.equals("SpeedEditorAudio")) {
                tv_msg.setText("Audio Speed Change processing started.");
                srcFile = getIntent().getExtras().getString("srcFile");
                extension = getIntent().getExtras().getString("formateType");
                mimeType = getIntent().getExtras().getString("mime_type");
                audioStartPosition = getIntent().getExtras().getInt("mStartPosition_audio");
                audioEndPosition = getIntent().getExtras().getInt("mEndPosition_audio");
                baseName = getIntent().getExtras().getString("nameWithoutExtension");
                tempo = getIntent().getExtras().getFloat("mPosition_tempo");

                saveAndProcessAudio("SpeedEditorAudio", type);
            }else if (type.equals("MonoToStereo")) {
                tv_msg.setText("Audio to Stereo Convert processing started.");
                srcFile = getIntent().getExtras().getString("srcFile");
                extension = getIntent().getExtras().getString("formateType");
                mimeType = getIntent().getExtras().getString("mime_type");
                baseName = getIntent().getExtras().getString("nameWithoutExtension");

                saveAndProcessAudio("MonoToStereo", type);
            }else if (type.equals("RemovePartAudio")) {
                tv_msg.setText("Audio Part Remove processing started.");
                srcFile = getIntent().getExtras().getString("srcFile");
                extension = getIntent().getExtras().getString("formateType");
                mimeType = getIntent().getExtras().getString("mime_type");
                audioStartPosition = getIntent().getExtras().getInt("mStartPosition_audio");
                audioEndPosition = getIntent().getExtras().getInt("mEndPosition_audio");
                baseName = getIntent().getExtras().getString("nameWithoutExtension");

                saveAndProcessAudio("RemovePartAudio", type);
            }else if (type.equals("MutePartAudio")) {
                tv_msg.setText("Audio Part Mute processing started.");
                srcFile = getIntent().getExtras().getString("srcFile");
                extension = getIntent().getExtras().getString("formateType");
                mimeType = getIntent().getExtras().getString("mime_type");
                audioStartPosition = getIntent().getExtras().getInt("mStartPosition_audio");
                audioEndPosition = getIntent().getExtras().getInt("mEndPosition_audio");
                baseName = getIntent().getExtras().getString("nameWithoutExtension");

                saveAndProcessAudio("MutePartAudio", type);
            }else if (type.equals("BlankAudio")) {
                tv_msg.setText("Blank Audio create processing started.");
                bitrate = getIntent().getExtras().getString("bitrate");
                bitrateValue = getIntent().getExtras().getString("bitrate_val");
                frequency = getIntent().getExtras().getString("frequency");
                channel = getIntent().getExtras().getString("channel");
                extension = getIntent().getExtras().getString("formateType");
                mimeType = getIntent().getExtras().getString("mime_type");
                baseName = getIntent().getExtras().getString("nameWithoutExtension");
                // Blank audio has no source file: frequency, channel, duration and the bitrate
                // pair fully describe the generated silence.
                duration = getIntent().getExtras().getInt("duration");


                saveAndProcessAudio("BlankAudio", type);
            }
        }
    }


    /**
     * Builds the output path for a single-output job and calls the builder named by type. On R and
     * later it writes under the public Music directory. On Q it inserts a MediaStore audio row and
     * resolves its Uri to a file path. On older versions it writes under the external storage
     * root. Each branch uses a subfolder named by folderName. The second argument to each builder
     * is 1 on the first and last branches and 0 on Q.
     */
    public final void saveAndProcessAudio(String folderName, String type) {
        String fileName;
        // The title appends the current time in milliseconds to baseName, separated by a space,
        // and destination adds extension, so repeated runs on the same source get distinct names.
        String title = baseName + " " + new Date().getTime();
        String destination = title + "." + extension;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) + "/" + getResources().getString(R.string.folderName));
            // mkdir creates one level only, so the app folder has to exist before its job
            // subfolder is made.
            if (!dir.exists())
                dir.mkdir();
            File dir1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) + "/" + getResources().getString(R.string.folderName) + "/" + folderName);
            if (!dir1.exists())
                dir1.mkdir();

            fileName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) + "/" + getResources().getString(R.string.folderName) + "/" + folderName + "/" + destination;
            // Trim and convert share runTrimOrConvert, which receives type to tell them apart. A
            // type with no branch here starts nothing.
            if (type.equals("EditAudio"))
                editAudio(fileName, 1);
            else if (type.equals("TrimAudio") || type.equals("ConvertAudio")) {
                runTrimOrConvert(fileName, 1,type);
            } else if (type.equals("MergeAudio"))
                runMerge(fileName,1);
            else if (type.equals("VideoToAudio"))
                extractAudio(fileName,1);
            else if (type.equals("InsertAudio"))
                insertAudio(fileName, 1);
            else if (type.equals("CompressAudio"))
                runCompressSingle(fileName, 1);
            else if (type.equals("VolumeBoostAudio"))
                runVolumeBoostSingle(fileName, 1);
            else if (type.equals("VoiceChangerAudio"))
                runVoiceChange(fileName, 1);
            else if (type.equals("PitchChangeAudio"))
                runPitchChange( fileName, 1);
            else if (type.equals("RepeatAudio"))
                runRepeat( fileName, 1);
            else if (type.equals("ReverseAudio"))
                runReverse(fileName, 1);
            else if (type.equals("SpeedEditorAudio"))
                runSpeedChange(fileName, 1);
            else if (type.equals("MonoToStereo"))
               runMonoToStereo(fileName, 1);
            else if (type.equals("RemovePartAudio"))
                runRemovePart(fileName, 1);
            else if (type.equals("MutePartAudio"))
                runMutePart(fileName, 1);
            else if (type.equals("BlankAudio"))
                createBlankAudio(fileName, 1);

        }
        else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            // The row is inserted with a relative path under Music, so MediaStore places the file.
            // DATE_ADDED is in seconds and DATE_TAKEN in milliseconds, hence the division by 1000
            // for only one of them.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_MUSIC
                            + "/" + getResources().getString(R.string.folderName) + "/" + folderName);
            values.put(MediaStore.Images.Media.TITLE, title);

            values.put(MediaStore.Images.Media.DISPLAY_NAME, destination);
            values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
            values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
            Uri uri = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);

            File file = null;
            try {
                // FileUriResolver turns the new content Uri into a File whose absolute path FFmpeg
                // receives as its output.
                file = FileUriResolver.resolve(this, uri);

            } catch (Exception e) {
                e.printStackTrace();
            }
            fileName = file.getAbsolutePath();
            if (type.equals("EditAudio"))
                editAudio( fileName, 0);
            else if (type.equals("TrimAudio") || type.equals("ConvertAudio")) {
                runTrimOrConvert(fileName, 0,type);
            } else if (type.equals("MergeAudio"))
                runMerge(fileName,0);
            else if (type.equals("VideoToAudio"))
                extractAudio(fileName,0);
            else if (type.equals("InsertAudio"))
                insertAudio(fileName, 0);
            else if (type.equals("CompressAudio"))
                runCompressSingle( fileName, 0);
            else if (type.equals("VolumeBoostAudio"))
                runVolumeBoostSingle( fileName, 0);
            else if (type.equals("VoiceChangerAudio"))
                runVoiceChange( fileName, 0);
            else if (type.equals("PitchChangeAudio"))
                runPitchChange( fileName, 0);
            else if (type.equals("RepeatAudio"))
                runRepeat( fileName, 0);
            else if (type.equals("ReverseAudio"))
                runReverse(fileName, 0);
            else if (type.equals("SpeedEditorAudio"))
                runSpeedChange( fileName, 0);
            else if (type.equals("MonoToStereo"))
                runMonoToStereo( fileName, 0);
            else if (type.equals("RemovePartAudio"))
                runRemovePart( fileName, 0);
            else if (type.equals("MutePartAudio"))
                runMutePart( fileName, 0);
            else if (type.equals("BlankAudio"))
                createBlankAudio(fileName, 0);
        }
        else{
            // Before Q, the app folder sits directly under the external storage root instead of
            // inside the Music directory.
            File dir = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.folderName));
            if (!dir.exists())
                dir.mkdir();
            File dir1 = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.folderName) + "/" + folderName);
            if (!dir1.exists())
                dir1.mkdir();
            fileName = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.folderName) + "/" + folderName + "/" + destination;

            if (type.equals("EditAudio"))
                editAudio(fileName, 1);
            else if (type.equals("TrimAudio") || type.equals("ConvertAudio")) {
                runTrimOrConvert(fileName, 1,type);
            } else if (type.equals("MergeAudio"))
                runMerge(fileName,1);
            else if (type.equals("VideoToAudio"))
                extractAudio(fileName,1);
            else if (type.equals("InsertAudio"))
                insertAudio(fileName, 1);
            else if (type.equals("CompressAudio"))
                runCompressSingle(fileName, 1);
            else if (type.equals("VolumeBoostAudio"))
                runVolumeBoostSingle(fileName, 1);
            else if (type.equals("VoiceChangerAudio"))
                runVoiceChange(fileName, 1);
            else if (type.equals("PitchChangeAudio"))
                runPitchChange(fileName, 1);
            else if (type.equals("RepeatAudio"))
                runRepeat(fileName, 1);
            else if (type.equals("ReverseAudio"))
                runReverse(fileName, 1);
            else if (type.equals("SpeedEditorAudio"))
                runSpeedChange(fileName, 1);
            else if (type.equals("MonoToStereo"))
                runMonoToStereo(fileName, 1);
            else if (type.equals("RemovePartAudio"))
                runRemovePart(fileName, 1);
            else if (type.equals("MutePartAudio"))
                runMutePart(fileName, 1);
            else if (type.equals("BlankAudio"))
                createBlankAudio(fileName, 1);

        }
    }

    /**
     * Works like saveAndProcessAudio but produces two output paths in the same folder, one for
     * each side of splitPosition, and passes both to splitAudioFiles. On Q, two MediaStore rows
     * are inserted, each with its own title and display name.
     */
    public final void prepareSplitOutputs(String folderName, String type) {
        String firstTitle = baseName + " " + new Date().getTime();
        // Each title reads its own timestamp, taken a moment after the first; the names differ
        // through baseName and secondBaseName.
        String secondTitle = secondBaseName + " " + new Date().getTime();
        String suffix = "." + extension;
        String firstOutput, secondOutput;
        int midPos;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) + "/" + getResources().getString(R.string.folderName));
            if (!dir.exists())
                dir.mkdir();
            File dir1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) + "/" + getResources().getString(R.string.folderName) + "/" + folderName);
            if (!dir1.exists())
                dir1.mkdir();

            String folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) + "/" + getResources().getString(R.string.folderName) + "/" + folderName + "/";
            firstOutput = folderPath + firstTitle + suffix;
            secondOutput = folderPath + secondTitle + suffix;
            // midPos is 1 here and on the legacy branch and 0 on Q, the same flag
            // saveAndProcessAudio passes to its builders.
            midPos = 1;
        }
        else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_MUSIC
                            + "/" + getResources().getString(R.string.folderName) + "/" + folderName);
            values.put(MediaStore.Images.Media.TITLE, firstTitle);
            values.put(MediaStore.Images.Media.DISPLAY_NAME, firstTitle + suffix);
            values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
            values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
            Uri uri = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);

            File file;
            try {
                file = FileUriResolver.resolve(this, uri);
            } catch (Exception e) {
                e.printStackTrace();
                file = null;
            }
            firstOutput = file.getAbsolutePath();

            ContentValues values1 = new ContentValues();
            values1.put(MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_MUSIC
                            + "/" + getResources().getString(R.string.folderName) + "/" + folderName);
            values1.put(MediaStore.Images.Media.TITLE, secondTitle);
            values1.put(MediaStore.Images.Media.DISPLAY_NAME, secondTitle + suffix);
            values1.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
            values1.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
            values1.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
            Uri uri1 = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values1);

            File file1;
            try {
                file1 = FileUriResolver.resolve(this, uri1);
            } catch (Exception e) {
                e.printStackTrace();
                file1 = null;
            }
            secondOutput = file1.getAbsolutePath();
            midPos = 0;
        }
        else {
            File dir = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.folderName));
            if (!dir.exists())
                dir.mkdir();
            File dir1 = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.folderName) + "/" + folderName);
            if (!dir1.exists())
                dir1.mkdir();

            String folderPath = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.folderName) + "/" + folderName + "/";
            firstOutput = folderPath + firstTitle + suffix;
            secondOutput = folderPath + secondTitle + suffix;
            midPos = 1;
        }
        // Runs once, after whichever branch set both paths.
        splitAudioFiles(firstOutput, secondOutput, midPos);
    }

    /**
     * Names and places one batch item's output and starts its command. It is called once per item
     * from the batch loops in onCreate, each time after the loop has set extension and mimeType.
     * On Q, if the MediaStore Uri cannot be resolved, the item gets no command.
     */
    public final void saveBatchItem(String folderName, String batchType,AudioFileInfo model,int position) {
        String fileName;
        String title;
        // For example, baseName mix, item a.mp3 and extension wav give mix a.mp3, then the
        // millisecond time, then .wav. With an empty baseName the title starts at a.mp3.
        if (baseName.equals("")){
            title = model.name + " " + new Date().getTime();

        }else {
            title = baseName + " "+model.name +" "+ new Date().getTime();

        }
        String destination = title + "." + extension;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) + "/" + getResources().getString(R.string.folderName));
            if (!dir.exists())
                dir.mkdir();
            File dir1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) + "/" + getResources().getString(R.string.folderName) + "/" + folderName);
            if (!dir1.exists())
                dir1.mkdir();

            fileName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) + "/" + getResources().getString(R.string.folderName) + "/" + folderName + "/" + destination;

            // batchType is the onCreate Type, while folderName is the single-job name used for the
            // subfolder, so BatchConvertAudio writes into the ConvertAudio folder.
            if (batchType.equals("BatchConvertAudio")) {
                runConvert(fileName, 1, model);
            } else if (batchType.equals("BatchCompressAudio")) {
                runCompress(fileName, 1, model);
            } else if (batchType.equals("BatchVideoToAudio")) {
                runVideoToAudioCommand(fileName, 1, model);
            } else if (batchType.equals("BatchVolumeBoostAudio")) {
                runVolumeBoost(fileName, 1, model);
            }

        }
        else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_MUSIC
                            + "/" + getResources().getString(R.string.folderName) + "/" + folderName);
            values.put(MediaStore.Images.Media.TITLE, title);

            values.put(MediaStore.Images.Media.DISPLAY_NAME, destination);
            values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
            values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
            Uri uri = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
            File file = null;
            try {
                file = FileUriResolver.resolve(this, uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A null file leaves this item without output, while the remaining items in the loop
            // still run.
            if (file != null) {
                fileName = file.getAbsolutePath();

                if (batchType.equals("BatchConvertAudio")) {
                    runConvert(fileName, 0, model);
                } else if (batchType.equals("BatchCompressAudio")) {
                    runCompress(fileName, 0, model);
                } else if (batchType.equals("BatchVideoToAudio")) {
                    runVideoToAudioCommand(fileName, 0, model);
                }else if (batchType.equals("BatchVolumeBoostAudio")) {
                    runVolumeBoost(fileName, 0, model);
                }
            }
        }
        else{
            File dir = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.folderName));
            if (!dir.exists())
                dir.mkdir();
            File dir1 = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.folderName) + "/" + folderName);
            if (!dir1.exists())
                dir1.mkdir();
            fileName = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.folderName) + "/" + folderName + "/" + destination;

            if (batchType.equals("BatchConvertAudio")) {
                runConvert(fileName, 1, model);
            } else if (batchType.equals("BatchCompressAudio")) {
                runCompress(fileName, 0, model);
            } else if (batchType.equals("BatchVideoToAudio")) {
                runVideoToAudioCommand(fileName, 0, model);
            }else if (batchType.equals("BatchVolumeBoostAudio")) {
                runVolumeBoost(fileName, 0, model);
            }

        }
    }

    /**
     * Builds one command that trims srcFile to the selected range, applies tempo, fades and volume
     * as needed, and re-encodes with the bitrate, sample rate and channel fields. The branches
     * differ only in which filters appear: tempo 1 skips atempo, OFF for both fades skips afade,
     * and volume 100 skips the volume filter.
     */
    public final long editAudio(String finalFileName, int onlyFileName) {
            String[] commandArray;

            // This is an exact float comparison, so only a tempo of exactly 1 takes the path
            // without atempo.
            if (tempo == 1) {
                if (fadeIn.equals("OFF") && fadeOut.equals("OFF")) {
                    if (volume == 100) {
                        // -y lets FFmpeg overwrite an existing output without asking; most other
                        // layouts here leave it out.
                        commandArray = new String[]{"-ss",String.valueOf(audioStartPosition), "-to",String.valueOf(audioEndPosition), "-i", srcFile,"-vn", bitrate, bitrateValue, "-ar", frequency,
                                "-ac", channel,"-y", finalFileName};
                    } else {
                        String mVolume = "volume=" + (volume / (float) 100);
                        commandArray = new String[]{"-ss",String.valueOf(audioStartPosition), "-to",String.valueOf( audioEndPosition), "-i", srcFile,"-vn", "-filter:a", mVolume,
                                bitrate, bitrateValue, "-ar", frequency, "-ac", channel, finalFileName};
                    }
                } else {
                    String produceComplexFilter = "";
                    StringBuilder command;


                    // Seeking before -i starts the output at zero, so fade-in starts at 0 and
                    // fade-out at the range length minus its duration. For example, range 10–40
                    // with fadeOutVal 5 gives st=25.
                    if (fadeIn.equals("ON") && fadeOut.equals("ON"))
                        command = new StringBuilder("afade=t=in:st=0:d=" + fadeInVal + ",afade=t=out:st=" + (audioEndPosition - audioStartPosition - Integer.parseInt(fadeOutVal)) + ":d=" + fadeOutVal);
                    else if (fadeIn.equals("ON"))
                        command = new StringBuilder("afade=t=in:st=0:d=" + fadeInVal);
                    else if (fadeOut.equals("ON"))
                        command = new StringBuilder("afade=t=out:st=" + (audioEndPosition - audioStartPosition - Integer.parseInt(fadeOutVal)) + ":d=" + fadeOutVal);
                    else
                        command = new StringBuilder("");

                    produceComplexFilter = produceComplexFilter + command;

                    if (!produceComplexFilter.equals("")) {
                        if (volume == 100) {
                            commandArray = new String[]{"-ss",String.valueOf(audioStartPosition), "-to",String.valueOf(audioEndPosition), "-i", srcFile,"-vn", "-af", produceComplexFilter, bitrate,
                                    bitrateValue, "-ar", frequency, "-ac", channel, finalFileName};

                        } else {

                            // A volume change turns the chain into a labelled graph, volume first
                            // and then the fades, for example
                            // [in]volume=0.8[a1];[a1]afade=...[out].
                            String mVolume = "[in]volume=" + (volume / (float) 100) + "[a1];[a1]" + produceComplexFilter + "[out]";
                            commandArray = new String[]{"-ss",String.valueOf(audioStartPosition), "-to",String.valueOf(audioEndPosition), "-i", srcFile,"-vn", "-af", mVolume, bitrate,
                                    bitrateValue, "-ar", frequency, "-ac", channel, finalFileName};

                        }
                    }
                    else
                        commandArray = new String[]{""};

                }

            } else {
                StringBuilder command = new StringBuilder();
                // Values above 2.0 are split across two atempo filters. Tempo 2.5 gives
                // "atempo=2.0,atempo=1.25", and 1.5 gives "atempo=1.5".
                if (tempo <= 2.0) {
                    command.append("atempo=");
                    command.append(tempo);
                } else {
                    command.append("atempo=2.0,atempo=");
                    command.append(tempo / 2.0);
                }
                String tempoCommand = command.toString();

                if (fadeIn.equals("OFF") && fadeOut.equals("OFF")) {
                    if (volume == 100) {
                        commandArray = new String[]{"-ss",String.valueOf(audioStartPosition), "-to",String.valueOf(audioEndPosition), "-i", srcFile,"-vn", "-af", tempoCommand, bitrate,
                                bitrateValue, "-ar", frequency, "-ac", channel,"-y", finalFileName};

                    } else {

                        // Volume and atempo are joined in one comma chain, with volume applied
                        // first.
                        String mVolume = "volume=" + (volume / (float) 100) + "," + tempoCommand;
                        commandArray = new String[]{"-ss",String.valueOf(audioStartPosition), "-to",String.valueOf(audioEndPosition), "-i", srcFile,"-vn", "-filter:a", mVolume, bitrate,
                                bitrateValue, "-ar", frequency, "-ac", channel, finalFileName};

                    }
                } else {
                    String produceComplexFilter = "";
                    StringBuilder fadeCommand;

                    // The fades follow atempo, so the fade-out starts on the output's timeline:
                    // a 6 s range at 1.5x lasts 4 s.
                    if (fadeIn.equals("ON") && fadeOut.equals("ON"))
                        fadeCommand = new StringBuilder("afade=t=in:st=0:d=" + fadeInVal + ",afade=t=out:st=" + ((audioEndPosition - audioStartPosition) / tempo - Integer.parseInt(fadeOutVal)) + ":d=" + fadeOutVal);
                    else if (fadeIn.equals("ON"))
                        fadeCommand = new StringBuilder("afade=t=in:st=0:d=" + fadeInVal);
                    else if (fadeOut.equals("ON"))
                        fadeCommand = new StringBuilder("afade=t=out:st=" + ((audioEndPosition - audioStartPosition) / tempo - Integer.parseInt(fadeOutVal)) + ":d=" + fadeOutVal);
                    else
                        fadeCommand = new StringBuilder("");

                    produceComplexFilter = produceComplexFilter + fadeCommand;

                    if (!produceComplexFilter.equals("")) {
                        if (volume == 100) {
                            commandArray = new String[]{"-ss",String.valueOf(audioStartPosition), "-to",String.valueOf(audioEndPosition), "-i", srcFile,"-vn", "-af", tempoCommand + "," + produceComplexFilter, bitrate,
                                    bitrateValue, "-ar", frequency, "-ac", channel, finalFileName};

                        } else {
                            // The graph order is volume, then atempo, then the fades, so fade
                            // times computed on the sped-up timeline match the audio they act on.
                            String mVolume = "[in]volume=" + (volume / (float) 100) + "[a1];" + "[a1]" + tempoCommand + "[a2];" + "[a2]" + produceComplexFilter + "[out]";
                            commandArray = new String[]{"-ss",String.valueOf(audioStartPosition), "-to",String.valueOf(audioEndPosition), "-i", srcFile,"-vn", "-af", mVolume, bitrate,
                                    bitrateValue, "-ar", frequency, "-ac", channel,finalFileName};
                        }

                    } else
                        commandArray = new String[]{""};

                }
            }

        // The output path goes to the callback, and the empty third argument means there is no
        // second output.
        return runCommandWithLog(commandArray,finalFileName,"");
    }

    /**
     * Trims srcFile to videoStartPos–videoEndPos and keeps both video and audio. Without fades,
     * the video stream is copied and only the audio is re-encoded. With fades, the video passes
     * through fade and the audio through afade in a filter_complex graph, so the video is
     * re-encoded, and the labelled [v] and [a] outputs are mapped explicitly.
     */
    public final long editVideo(String finalFileName, int onlyFileName) {
        String[] commandArray;

        if (fadeIn.equals("OFF") && fadeOut.equals("OFF")) {
            // -map 0:v and -map 0:a take the video and audio streams of the single input.
            if (volume == 100)
                commandArray = new String[]{"-ss",String.valueOf( videoStartPos),"-to",String.valueOf( videoEndPos), "-i", srcFile, "-map", "0:v", "-map", "0:a", "-c:v", "copy",
                        bitrate, bitrateValue, "-ar", frequency, "-ac", channel, "-y",finalFileName};
            else
                commandArray = new String[]{"-ss",String.valueOf( videoStartPos),"-to",String.valueOf( videoEndPos) , "-i", srcFile, "-filter_complex",
                        "[0:a]volume=" + (volume / (float) 100) + "[a]", "-map", "0:v", "-map", "[a]", "-c:v", "copy",bitrate,
                        bitrateValue, "-ar", frequency, "-ac", channel,"-y", finalFileName};

        } else {
            StringBuilder command;

            if (fadeIn.equals("ON") && fadeOut.equals("ON")) {
                if (volume == 100) {
                    // Video and audio fades share the same times, measured from the trimmed start.
                    // For example, range 20–80 with fadeOutVal 4 gives st=56 for both fade-outs.
                    command = new StringBuilder("[0:v]fade=t=in:st=0:d=" + fadeInVal + ",fade=t=out:st=" + (videoEndPos - videoStartPos - Integer.parseInt(fadeOutVal)) + ":d=" + fadeOutVal + "[v];[0:a]afade=t=in:st=0:d=" + fadeInVal + ",afade=t=out:st=" + (videoEndPos - videoStartPos - Integer.parseInt(fadeOutVal)) + ":d=" + fadeOutVal);
                    // The final audio label is appended after the chain is built, closing it as
                    // [a] for -map.
                    command = new StringBuilder("" + command + "[a]");
                    commandArray = new String[]{"-ss",String.valueOf( videoStartPos),"-to",String.valueOf( videoEndPos) , "-i", srcFile, "-filter_complex", command.toString(),
                            "-map", "[v]", "-map", "[a]", bitrate,
                            bitrateValue, "-ar", frequency, "-ac", channel, finalFileName};

                }
                else {
                    // Volume sits before the audio fades, linked through the [a1] label, while the
                    // video chain is unaffected.
                    command = new StringBuilder("[0:v]fade=t=in:st=0:d=" + fadeInVal + ",fade=t=out:st=" + (videoEndPos - videoStartPos - Integer.parseInt(fadeOutVal)) + ":d=" + fadeOutVal + "[v];[0:a]volume=" + (volume / (float) 100) + "[a1];[a1]afade=t=in:st=0:d=" + fadeInVal + ",afade=t=out:st=" + (videoEndPos - videoStartPos - Integer.parseInt(fadeOutVal)) + ":d=" + fadeOutVal);
                    command = new StringBuilder("" + command + "[a]");
                    commandArray = new String[]{"-ss",String.valueOf( videoStartPos),"-to",String.valueOf( videoEndPos) , "-i", srcFile, "-filter_complex", command.toString(),
                            "-map", "[v]", "-map", "[a]", bitrate,
                            bitrateValue, "-ar", frequency, "-ac", channel,finalFileName};

                }

            } else if (fadeIn.equals("ON")) {
                if (volume == 100) {
                    command = new StringBuilder("[0:v]fade=t=in:st=0:d=" + fadeInVal + "[v];[0:a]afade=t=in:st=0:d=" + fadeInVal);
                    command = new StringBuilder("" + command + "[a]");
                    commandArray = new String[]{"-ss",String.valueOf( videoStartPos),"-to",String.valueOf( videoEndPos) , "-i", srcFile, "-filter_complex", command.toString(),
                            "-map", "[v]", "-map", "[a]", bitrate,
                            bitrateValue, "-ar", frequency, "-ac", channel, finalFileName};
                }
                else {
                    command = new StringBuilder("[0:v]fade=t=in:st=0:d=" + fadeInVal + "[v];[0:a]volume=" + (volume / (float) 100) + "[a1];[a1]afade=t=in:st=0:d=" + fadeInVal);
                    command = new StringBuilder("" + command + "[a]");
                    commandArray = new String[]{"-ss",String.valueOf( videoStartPos),"-to",String.valueOf( videoEndPos) , "-i", srcFile, "-filter_complex", command.toString(),
                            "-map", "[v]", "-map", "[a]", bitrate,
                            bitrateValue, "-ar", frequency, "-ac", channel,finalFileName};
                }
            } else if (fadeOut.equals("ON")) {
                if (volume == 100) {
                    command = new StringBuilder("[0:v]fade=t=out:st=" + (videoEndPos - videoStartPos - Integer.parseInt(fadeOutVal)) + ":d=" + fadeOutVal + "[v];[0:a]afade=t=out:st=" + (videoEndPos - videoStartPos - Integer.parseInt(fadeOutVal)) + ":d=" + fadeOutVal);
                    command = new StringBuilder("" + command + "[a]");
                    commandArray = new String[]{"-ss",String.valueOf( videoStartPos),"-to",String.valueOf( videoEndPos) , "-i", srcFile,"-filter_complex", command.toString() ,
                            "-map", "[v]", "-map", "[a]", bitrate,
                            bitrateValue, "-ar", frequency, "-ac", channel, finalFileName};


                }
                else {
                    command = new StringBuilder("[0:v]fade=t=out:st=" + (videoEndPos - videoStartPos - Integer.parseInt(fadeOutVal)) + ":d=" + fadeOutVal + "[v];[0:a]volume=" + (volume / (float) 100) + "[a1];" + "[a1]afade=t=out:st=" + (videoEndPos - videoStartPos - Integer.parseInt(fadeOutVal)) + ":d=" + fadeOutVal);
                    command = new StringBuilder("" + command + "[a]");
                    commandArray = new String[]{"-ss",String.valueOf( videoStartPos),"-to",String.valueOf( videoEndPos) , "-i", srcFile, "-filter_complex", command.toString() ,
                            "-map", "[v]", "-map", "[a]", bitrate,
                            bitrateValue, "-ar", frequency, "-ac", channel,finalFileName};
                }
            } else
                commandArray = new String[]{""};
        }

        return runCommandWithLog(commandArray,finalFileName,"");
    }

    /**
     * Rebuilds srcFile with a second file placed at splitPosition. It uses three inputs: srcFile
     * from audioStartPosition to splitPosition, then srcFile2, then srcFile from splitPosition to
     * audioEndPosition, joined by concat. For example, start 0, split 30 and end 90 with a 15 s
     * insert give 0–30, the insert, then 30–90, about 105 s in all.
     */
    public final long insertAudio(String finalFileName,int onlyName) {
        String[] commandArray;

        // videoStartPos/videoEndPos hold the inserted file's range here, as set by the InsertAudio
        // branch of onCreate.
        if (videoStartPos == 99999 && videoEndPos == 99999) {

            // Each -ss/-to pair comes before the -i it trims, and the second input has no range in
            // this branch.
            commandArray = new String[]{"-ss", String.valueOf(audioStartPosition), "-to", String.valueOf(splitPosition), "-i", srcFile, "-i", srcFile2, "-ss", String.valueOf(splitPosition), "-to", String.valueOf(audioEndPosition), "-i", srcFile, "-filter_complex", "[0:0][1:0][2:0]concat=n=3:v=0:a=1[out]", "-map", "[out]",finalFileName};


        }
        else {
            commandArray = new String[]{"-ss", String.valueOf(audioStartPosition), "-to", String.valueOf(splitPosition), "-i", srcFile,"-ss",String.valueOf(videoStartPos) , "-to", String.valueOf(videoEndPos), "-i", srcFile2, "-ss", String.valueOf(splitPosition), "-to", String.valueOf(audioEndPosition), "-i",
                    srcFile, "-filter_complex", "[0:0][1:0][2:0]concat=n=3:v=0:a=1[out]", "-map", "[out]",finalFileName};

        }

        return runCommandWithLog(commandArray,finalFileName,"");
    }
    /**
     * Extracts the audio of the video in srcFile between videoStartPosition and videoEndPosition,
     * with optional volume and fades, and re-encodes it with the bitrate, sample rate and channel
     * fields. The parameter named command is the output path.
     */
    public final long extractAudio(String command, int onlyName) {
        String[] commandArray;
        if (fadeIn.equals("OFF") && fadeOut.equals("OFF")) {
            if (volume == 100) {
                // Here -ss and -to follow -i, so they act as output options on what is written
                // rather than seeking the input.
                commandArray = new String[]{"-i", srcFile,"-ss",String.valueOf(videoStartPosition),"-to",String.valueOf( videoEndPosition), "-vn", bitrate, bitrateValue, "-ar", frequency, "-ac", channel, "-y",command};

            } else {
                String mVolume = "volume=" + (volume / (float) 100);
                commandArray = new String[]{"-i", srcFile, "-ss",String.valueOf(videoStartPosition),"-to",String.valueOf( videoEndPosition), "-vn", "-filter:a", mVolume,
                        bitrate, bitrateValue, "-ar", frequency, "-ac", channel, command};

            }
        }
        else {
            StringBuilder command1 = new StringBuilder();
            if (fadeIn.equals("ON") && fadeOut.equals("ON")) {

                // The fades are timed from videoStartPosition and videoEndPosition themselves, not
                // from zero. For example, range 10–40 with fadeOutVal 5 gives a fade-in at st=10
                // and a fade-out at st=35.
                command1 = new StringBuilder("afade=t=in:st=" + videoStartPosition + ":d=" + fadeInVal + ",afade=t=out:st=" + (videoEndPosition - Integer.parseInt(fadeOutVal)) + ":d=" + fadeOutVal);

            } else if (fadeIn.equals("ON"))
                command1 = new StringBuilder("afade=t=in:st=" + videoStartPosition + ":d=" + fadeInVal);
            else if (fadeOut.equals("ON"))
                command1 = new StringBuilder("afade=t=out:st=" + (videoEndPosition - Integer.parseInt(fadeOutVal)) + ":d=" + fadeOutVal);

            if (!command1.toString().equals("")) {
                if (volume == 100) {

                    commandArray = new String[]{"-i", srcFile,"-ss",String.valueOf(videoStartPosition),"-to",String.valueOf( videoEndPosition) , "-vn", "-af", command1.toString(), bitrate,
                            bitrateValue, "-ar", frequency, "-ac", channel, command};
                } else {

                    // Volume comes first in the chain, then the fades.
                    String newVolume = "volume=" + (volume / (float) 100);
                    commandArray = new String[]{"-i", srcFile, "-ss",String.valueOf(videoStartPosition), "-to",String.valueOf( videoEndPosition),"-vn",
                            "-af", newVolume + "," + command1, bitrate, bitrateValue, "-ar", frequency, "-ac", channel, command};

                }
            } else
                commandArray = new String[]{""};
        }
        return runCommandWithLog(commandArray,command,"");
    }

    /**
     * Combines the trimmed video in videoPath with audio from audioPath. The two IsFast modes
     * either replace the video's audio or mix both tracks with amix. Any other mode mixes them
     * with separate volumes and optional three-second fades. The video stream is copied in every
     * layout, so only the audio is encoded.
     */
    public final long addAudioToVideo(final String finalFileName, final int onlyFileName) {
        String[] commandArray;
        if (isLoop == 0) {
            if (mode.equals("IsFast_Replace")) {
                // Replace maps the video of input 0 and the audio of input 1, each trimmed by the
                // -ss/-to placed before its -i.
                commandArray = new String[]{"-ss", String.valueOf(videoStartPos), "-to", String.valueOf(videoEndPos), "-i", videoPath, "-ss", String.valueOf(audioStartPosition), "-to", String.valueOf(audioEndPosition), "-i", audioPath, "-map", "0:v", "-map", "1:a", "-c:v", "copy", finalFileName};

            } else if (mode.equals("IsFast_Add")) {
                // Add mixes both audio tracks at their own levels and writes the mix as two
                // channels.
                commandArray = new String[]{"-ss", String.valueOf(videoStartPos), "-to", String.valueOf(videoEndPos), "-i", videoPath, "-ss", String.valueOf(audioStartPosition), "-to", String.valueOf(audioEndPosition), "-i", audioPath, "-filter_complex", "[0:a][1:a]amix=inputs=2[a]", "-map", "0:v", "-map", "[a]", "-c:v", "copy", "-ac", "2", finalFileName};

            } else {
                if (isFadeIn == 0 && isFadeOut == 0) {
                    // -stream_loop -1 repeats the audio input without end. atrim keeps the chosen
                    // range, asetpts restarts its timestamps at zero, and -shortest ends the
                    // output with the shortest stream. audioVolume and videoVolume are
                    // percentages, so 50 gives volume=0.5.
                    commandArray = new String[]{"-ss", String.valueOf(videoStartPos), "-to", String.valueOf(videoEndPos), "-i", videoPath, "-stream_loop", "-1", "-i", audioPath, "-filter_complex", "[1:a]atrim=start=" + audioStartPosition + ":end=" + audioEndPosition + ",asetpts=PTS-STARTPTS [a1];[a1]volume=" + (audioVolume / (float) 100) + "[1a];[0:a]volume=" + (videoVolume / (float) 100) + "[0a];[0a][1a]amix=inputs=2[a]", "-map", "0:v", "-map", "[a]",  "-ac", "2","-c:v", "copy", "-shortest", finalFileName};

                } else if (isFadeIn == 1 && isFadeOut == 1) {

                    // The fade-out begins three seconds before the end of the video range, so a
                    // 10–70 range gives st=57.
                    commandArray = new String[]{"-ss", String.valueOf(videoStartPos), "-to", String.valueOf(videoEndPos), "-i", videoPath, "-stream_loop", "-1", "-i", audioPath, "-filter_complex", "[1:a]atrim=start=" + audioStartPosition + ":end=" + audioEndPosition + ",asetpts=PTS-STARTPTS [a1];[a1]volume=" + (audioVolume / (float) 100) + "[1a];[0:a]volume=" + (videoVolume / (float) 100) + "[0a];[0a][1a]amix=inputs=2[a];[a]afade=t=in:st=0:d=3,afade=t=out:st=" + (videoEndPos - videoStartPos - 3) + ":d=" + 3 + "[a_fade]", "-map", "0:v", "-map", "[a_fade]","-ac", "2", "-c:v", "copy", "-shortest",finalFileName};

                } else if (isFadeIn == 1 && isFadeOut == 0) {
                    commandArray = new String[]{"-ss", String.valueOf(videoStartPos), "-to", String.valueOf(videoEndPos), "-i", videoPath, "-stream_loop", "-1", "-i", audioPath, "-filter_complex", "[1:a]atrim=start=" + audioStartPosition + ":end=" + audioEndPosition + ",asetpts=PTS-STARTPTS [a1];[a1]volume=" + (audioVolume / (float) 100) + "[1a];[0:a]volume=" + (videoVolume / (float) 100) + "[0a];[0a][1a]amix=inputs=2[a];[a]afade=t=in:st=0:d=3[a_fade]", "-map", "0:v", "-map", "[a_fade]", "-ac", "2","-c:v", "copy", "-shortest",finalFileName};

                } else if (isFadeIn == 0 && isFadeOut == 1) {
                    commandArray = new String[]{"-ss", String.valueOf(videoStartPos), "-to", String.valueOf(videoEndPos), "-i", videoPath, "-stream_loop", "-1", "-i", audioPath, "-filter_complex", "[1:a]atrim=start=" + audioStartPosition + ":end=" + audioEndPosition + ",asetpts=PTS-STARTPTS [a1];[a1]volume=" + (audioVolume / (float) 100) + "[1a];[0:a]volume=" + (videoVolume / (float) 100) + "[0a];[0a][1a]amix=inputs=2[a];[a]afade=t=out:st=" + (videoEndPos - videoStartPos - 3) + ":d=" + 3 + "[a_fade]", "-map", "0:v", "-map", "[a_fade]", "-ac", "2","-c:v", "copy", "-shortest", finalFileName};

                } else {
                    commandArray = new String[]{"-ss", String.valueOf(videoStartPos), "-to", String.valueOf(videoEndPos), "-i", videoPath, "-stream_loop", "-1", "-i", audioPath, "-filter_complex", "[1:a]atrim=start=" + audioStartPosition + ":end=" + audioEndPosition + ",asetpts=PTS-STARTPTS [a1];[a1]volume=" + (audioVolume / (float) 100) + "[1a];[0:a]volume=" + (videoVolume / (float) 100) + "[0a];[0a][1a]amix=inputs=2[a]", "-map", "0:v", "-map", "[a]", "-ac", "2", "-c:v", "copy", "-shortest",finalFileName};
                }
            }
        } else {
            // loopCal is the whole number of times the audio range fits in the video range. For
            // example, a 60 s video and a 25 s audio range give loopCal 2, and the looped audio is
            // then cut to 60 s by the second atrim.
            int mDuration = videoEndPos - videoStartPos;
            int mAudio_Duration = audioEndPosition - audioStartPosition;
            int loopCal = mDuration / mAudio_Duration;
            int finalTime = videoEndPos - videoStartPos;
            mDuration = finalTime;

            if (mode.equals("IsFast_Replace")) {
                // The aloop size is the audio range in samples at a fixed 44100 per second, for
                // example 25*44100 for a 25 s range.
                commandArray = new String[]{"-ss", String.valueOf(videoStartPos), "-to", String.valueOf(videoEndPos), "-i", videoPath, "-i", audioPath, "-filter_complex", "[1:a]atrim=start=" + audioStartPosition + ":end=" + audioEndPosition + ",asetpts=PTS-STARTPTS,aloop=" + loopCal + ":size=" + (audioEndPosition - audioStartPosition) + "*44100,atrim=start=0:end=" + mDuration + "[a1]","-map", "0:v", "-map", "[a1]", "-c:v", "copy", finalFileName};

            } else if (mode.equals("IsFast_Add")) {
                commandArray = new String[]{"-ss", String.valueOf(videoStartPos), "-to", String.valueOf(videoEndPos), "-i", videoPath, "-i", audioPath, "-filter_complex", "[1:a]atrim=start=" + audioStartPosition + ":end=" + audioEndPosition + ",asetpts=PTS-STARTPTS,aloop=" + loopCal + ":size=" + (audioEndPosition - audioStartPosition) + "*44100,atrim=start=0:end=" + mDuration + "[a1];[0:a][a1]amix=inputs=2[a]",  "-map", "0:v", "-map", "[a]", "-c:v", "copy", "-ac", "2", finalFileName};

            } else {

                if (isFadeIn == 0 && isFadeOut == 0) {
                    commandArray = new String[]{"-ss", String.valueOf(videoStartPos), "-to", String.valueOf(videoEndPos), "-i", videoPath, "-stream_loop", "-1", "-i", audioPath, "-filter_complex", "[1:a]atrim=start=" + audioStartPosition + ":end=" + audioEndPosition + ",asetpts=PTS-STARTPTS,aloop=" + loopCal + ":size=" + (audioEndPosition - audioStartPosition) + "*44100,atrim=start=0:end=" + mDuration + " [a1];[a1]volume=" + (audioVolume / (float) 100) + "[1a];[0:a]volume=" + (videoVolume / (float) 100) + "[0a];[0a][1a]amix=inputs=2[a]", "-map", "0:v", "-map", "[a]", "-ac", "2", "-c:v", "copy", "-shortest", finalFileName};

                } else if (isFadeIn == 1 && isFadeOut == 1) {
                    commandArray = new String[]{"-ss", String.valueOf(videoStartPos), "-to", String.valueOf(videoEndPos), "-i", videoPath, "-stream_loop", "-1", "-i", audioPath, "-filter_complex", "[1:a]atrim=start=" + audioStartPosition + ":end=" + audioEndPosition + ",asetpts=PTS-STARTPTS,aloop=" + loopCal + ":size=" + (audioEndPosition - audioStartPosition) + "*44100,atrim=start=0:end=" + mDuration + " [a1];[a1]volume=" + (audioVolume / (float) 100) + "[1a];[0:a]volume=" + (videoVolume / (float) 100) + "[0a];[0a][1a]amix=inputs=2[a];[a]afade=t=in:st=0:d=3,afade=t=out:st=" + (videoEndPos - videoStartPos - 3) + ":d=" + 3 + "[a_fade]", "-map", "0:v", "-map", "[a_fade]",  "-ac", "2", "-c:v", "copy", "-shortest", finalFileName};

                } else if (isFadeIn == 1 && isFadeOut == 0) {
                    commandArray = new String[]{"-ss", String.valueOf(videoStartPos), "-to", String.valueOf(videoEndPos), "-i", videoPath, "-stream_loop", "-1", "-i", audioPath, "-filter_complex", "[1:a]atrim=start=" + audioStartPosition + ":end=" + audioEndPosition + ",asetpts=PTS-STARTPTS,aloop=" + loopCal + ":size=" + (audioEndPosition - audioStartPosition) + "*44100,atrim=start=0:end=" + mDuration + " [a1];[a1]volume=" + (audioVolume / (float) 100) + "[1a];[0:a]volume=" + (videoVolume / (float) 100) + "[0a];[0a][1a]amix=inputs=2[a];[a]afade=t=in:st=0:d=3[a_fade]", "-map", "0:v", "-map", "[a_fade]", "-ac", "2", "-c:v", "copy", "-shortest", finalFileName};

                } else if (isFadeIn == 0 && isFadeOut == 1) {
                    commandArray = new String[]{"-ss", String.valueOf(videoStartPos), "-to", String.valueOf(videoEndPos), "-i", videoPath, "-stream_loop", "-1", "-i", audioPath, "-filter_complex", "[1:a]atrim=start=" + audioStartPosition + ":end=" + audioEndPosition + ",asetpts=PTS-STARTPTS,aloop=" + loopCal + ":size=" + (audioEndPosition - audioStartPosition) + "*44100,atrim=start=0:end=" + mDuration + " [a1];[a1]volume=" + (audioVolume / (float) 100) + "[1a];[0:a]volume=" + (videoVolume / (float) 100) + "[0a];[0a][1a]amix=inputs=2[a];[a]afade=t=out:st=" + (videoEndPos - videoStartPos - 3) + ":d=" + 3 + "[a_fade]", "-map", "0:v", "-map", "[a_fade]", "-ac", "2",  "-c:v", "copy", "-shortest", finalFileName};

                } else {
                    commandArray = new String[]{"-ss", String.valueOf(videoStartPos), "-to", String.valueOf(videoEndPos), "-i", videoPath, "-stream_loop", "-1", "-i", audioPath, "-filter_complex", "[1:a]atrim=start=" + audioStartPosition + ":end=" + audioEndPosition + ",asetpts=PTS-STARTPTS,aloop=" + loopCal + ":size=" + (audioEndPosition - audioStartPosition) + "*44100,atrim=start=0:end=" + mDuration + " [a1];[a1]volume=" + (audioVolume / (float) 100) + "[1a];[0:a]volume=" + (videoVolume / (float) 100) + "[0a];[0a][1a]amix=inputs=2[a]", "-map", "0:v", "-map", "[a]", "-ac", "2", "-c:v", "copy", "-shortest", finalFileName};

                }

            }

        }

        return runCommandWithLog(commandArray,finalFileName,"");
    }

    /**
     * Generates silence with the lavfi anullsrc source at the sample rate in frequency. channel 1
     * gives mono and any other value stereo, and -t limits the length to duration.
     */
    public final long createBlankAudio(String finalFileName,int onlyFileName) {
        String[] commandArray;
        if (channel.equals("1"))
            commandArray = new String[]{"-f", "lavfi", "-i", "anullsrc=r=" + frequency + ":cl=mono", "-t", String.valueOf(duration), bitrate, bitrateValue, finalFileName};
        else
            commandArray = new String[]{"-f", "lavfi", "-i", "anullsrc=r=" + frequency + ":cl=stereo", "-t", String.valueOf(duration), bitrate, bitrateValue, finalFileName};

        return runCommandWithLog(commandArray,finalFileName,"");


    }

    /**
     * Single-file form of runVolumeBoost that reads srcFile and the audio range fields instead of
     * a list item, started through runCommandWithLog.
     */
    public final long runVolumeBoostSingle(String fileName,int midPos) {

        String command = "volume="+ (volume/ (float) 100);
        String[] Commandarray;
        if (audioStartPosition == 99999 && audioEndPosition == 99999)
            Commandarray = new String[]{"-i", srcFile,"-filter:a", command, "-vn", fileName};
        else
            Commandarray = new String[]{"-ss", String.valueOf( audioStartPosition),"-to",  String.valueOf(audioEndPosition) ,"-i", srcFile,"-filter:a", command, "-vn", fileName};
        return runCommandWithLog(Commandarray,fileName,"");
    }

    /**
     * Single-file form of runCompress. It uses the channel field as given, with no ogg override.
     */
    public final long runCompressSingle(String fileName,int midPos) {
        String[] commandArray;
        if (audioStartPosition == 99999 && audioEndPosition == 99999)
            commandArray = new String[]{"-i", srcFile, "-vn", bitrate, bitrateValue, "-ar", frequency, "-ac", channel, fileName};
        else{
            commandArray = new String[]{"-ss",String.valueOf(audioStartPosition), "-to",String.valueOf(audioEndPosition) ,"-i", srcFile, "-vn", bitrate, bitrateValue, "-ar", frequency, "-ac", channel,fileName};
        }
        return runCommandWithLog(commandArray,fileName,"");
    }

    /**
     * Re-encodes the whole of srcFile with the channel count set by -ac; no range is applied.
     */
    public final long runMonoToStereo(String fileName,int midpos) {
        String[] command = new String[]{"-i", srcFile,"-ac"," 2",fileName};
        return runCommandWithLog(command,fileName,"");
    }

    /**
     * Keeps the full length of the file. The enable expression applies volume=0 only while
     * between(t,start,end) holds, so 10 and 20 silence seconds 10 to 20 and leave the rest
     * untouched.
     */
    public final long runMutePart(String fileName,int midpos) {
        String[] command;
        // 99999 for both positions means the whole file is muted
        if (audioStartPosition == 99999 && audioEndPosition == 99999)
            command = new String[]{"-i",srcFile,"-af","volume=0",fileName};
        else
            command = new String[]{"-i",srcFile,"-af","volume=enable='between(t,"+audioStartPosition+","+audioEndPosition+")':volume=0",fileName};
        return runCommandWithLog(command,fileName,"");
    }

    /**
     * asetrate scales the rate to shift pitch and speed, aresample returns to sampleRate, and
     * atempo=1/pitch restores the duration. For example, 44100 and pitch 1.25 give
     * asetrate=44100*1.25 and atempo=1/1.25.
     */
    public final long runPitchChange(String fileName,int midpos) {
        String[] command = new String[]{"-i", srcFile,"-af","asetrate="+sampleRate+"*"+pitch+",aresample="+sampleRate+",atempo=1/"+pitch,fileName};

        return runCommandWithLog(command,fileName,"");
    }

    /**
     * Uses two inputs on the same file, 0 up to audioStartPosition and audioEndPosition to the
     * end, and joins them. For example, removing 10–20 from a 60 s file leaves 0–10 plus 20–60, 50
     * s in all.
     */
    public final long runRemovePart(String fileName,int midpos) {
        String[] command = new String[]{"-ss", String.valueOf(0), "-to", String.valueOf(audioStartPosition), "-i", srcFile, "-ss", String.valueOf(audioEndPosition), "-i", srcFile, "-filter_complex", "[0:0][1:0]concat=n=2:v=0:a=1[out]", "-map", "[out]",fileName};

        return runCommandWithLog(command,fileName,"");
    }

    /**
     * atrim keeps only the range before looping, so aloop repeats that range rather than the whole
     * file, and asetpts restarts the timestamps before looping.
     */
    public final long runRepeat(String fileName,int midpos){
        String[] command;

        // aloop=repeatTime-1 adds repeats after the first play: repeatTime 3 gives aloop=2 and
        // three plays. size is in samples, e.g. a 30 s range at 44100 gives size=30*44100; the whole
        // file's duration is in milliseconds.
        if (audioStartPosition == 99999 && audioEndPosition == 99999)
            command = new String[]{"-i", srcFile,"-filter_complex","[0:a]asetpts=PTS-STARTPTS, asetrate="+sampleRate+",aloop="+(repeatTime-1)+":size="+duration+"*"+sampleRate+"/1000 [outa]", "-map", "[outa]",fileName};
        else
            command = new String[]{"-i", srcFile,"-filter_complex","[0:a] atrim=start="+audioStartPosition+":end="+audioEndPosition+",asetpts=PTS-STARTPTS, asetrate="+sampleRate+",aloop="+(repeatTime-1)+":size="+(audioEndPosition-audioStartPosition)+"*"+sampleRate+" [outa]", "-map", "[outa]",fileName};

        return runCommandWithLog(command,fileName,"");
    }

    /**
     * Reverses either the whole file or just the trimmed range, with the range applied while
     * reading.
     */
    public final long runReverse(String fileName,int midpos) {
        String[] command;

        if (audioStartPosition == 99999 && audioEndPosition == 99999)
            command = new String[]{"-i",srcFile,"-af","areverse",fileName};
        else
            command = new String[]{"-ss",String.valueOf(audioStartPosition), "-to",String.valueOf(audioEndPosition) , "-i",srcFile,"-af","areverse",fileName};

        return runCommandWithLog(command,fileName,"");
    }

    public final long runSpeedChange(String fileName,int midpos) {
        String[] commandArray;
        StringBuilder command = new StringBuilder();
        // This uses the same split rule as editAudio: tempo 3.0 gives "atempo=2.0,atempo=1.5".
        if (tempo <= 2.0) {
            command.append("atempo=");
            command.append(tempo);
        } else {
            command.append("atempo=2.0,atempo=");
            command.append(tempo / 2.0);

        }
        String tempoCommand = command.toString();

        // Both branches apply the tempo chain with -af; only the second trims while reading.
        if (audioStartPosition == 99999 && audioEndPosition == 99999)
            commandArray = new String[]{"-i",srcFile,"-af",tempoCommand,fileName};
        else
            commandArray = new String[]{"-ss",String.valueOf(audioStartPosition), "-to",String.valueOf(audioEndPosition),"-i",srcFile,"-af",tempoCommand,fileName};

        return runCommandWithLog(commandArray,fileName,"");
    }

    // Writes both parts of the split in one FFmpeg run
    public final long splitAudioFiles(String outputName1, String outputName2,int midPos) {
        // Output options apply to the output that follows them, so each -ss/-to/-c copy set trims
        // one part without re-encoding. For example, start 0, split 45 and end 120 give 0–45 and
        // 45–120, and both paths go to the callback.
        return runCommandWithLog(new String[]{"-i", srcFile, "-ss", String.valueOf(audioStartPosition), "-to", String.valueOf(splitPosition), "-c", "copy", outputName1, "-ss", String.valueOf(splitPosition), "-to", String.valueOf(audioEndPosition), "-c", "copy", outputName2}, outputName1, outputName2);
    }

    /**
     * Both types build the same arguments: optional input trimming, then the output path. The
     * container and codec follow from the output extension.
     */
    public final long runTrimOrConvert(String filename,int midPos, String type) {
        String[] command;
        if (type.equals("TrimAudio")) {
            if (audioStartPosition == 99999 && audioEndPosition == 99999)
                command = new String[]{"-i", srcFile, filename};
            else
                command = new String[]{"-ss", String.valueOf(audioStartPosition), "-to", String.valueOf(audioEndPosition), "-i", srcFile, filename};
        } else {
            if (audioStartPosition == 99999 && audioEndPosition == 99999)
                command = new String[]{"-i", srcFile, filename};
            else
                command = new String[]{"-ss", String.valueOf(audioStartPosition), "-to", String.valueOf(audioEndPosition), "-i", srcFile, filename};

        }
        return runCommandWithLog(command,filename,"");
    }

    /**
     * Chooses a fixed filter by voiceType. A type that matches no case leaves the empty array, so
     * FFmpeg is started with no arguments.
     */
    public final long runVoiceChange(String filename,int midPos) {

        String[] command = new String[0];

        switch (voiceType) {
            case "male":
                // male: asetrate*3/4 lowers pitch and slows playback, and atempo=4/3 brings the
                // speed back; at 44100 the rate becomes 33075.
                command = new String[]{"-i",srcFile,"-af","asetrate="+sampleRate+"*3/4,atempo=4/3",filename};
                break;
            case "female":
                // female applies the opposite pair, a higher rate of four thirds with atempo=3/4.
                command = new String[]{"-i",srcFile,"-af","atempo=3/4,asetrate="+sampleRate+"*4/3",filename};
                break;
            case "cave":
                // cave uses aecho with in gain 0.8, out gain 0.9, a 1000 ms delay and a 0.3 decay.
                command = new String[]{"-i",srcFile,"-af","aecho=0.8:0.9:1000:0.3",filename};
                break;
            case "radio":
                command = new String[]{"-i",srcFile,"-af","atempo=1",filename};
                break;
            case "robot":
                command = new String[]{"-i",srcFile,"-af","asetrate="+sampleRate+",atempo=4/3,atempo=1/2,atempo=3/4",filename};
                break;
            case "custom":
                // custom scales the rate by pitch and sets the atempo factor separately from
                // tempo.
                command = new String[]{"-i",srcFile,"-af","asetrate="+sampleRate+"*"+pitch+",atempo="+tempo,filename};
                break;
        }

        return runCommandWithLog(command,filename,"");
    }

    /**
     * Deletes a file or a directory tree depth first. Files are removed, subdirectories recurse,
     * and the directory itself is deleted last. Only the result of deleting the top item is
     * returned, and a null listing skips straight to that delete.
     */
    public final boolean deleteRecursively(File in) {
        if (in.isDirectory()) {
            File[] list = in.listFiles();
            if (list != null) {
                for (File list2 : list) {
                    if (list2.isDirectory()) {
                        deleteRecursively(list2);
                    } else {
                        list2.delete();
                    }
                }
            }
        }
        return in.delete();
    }

    /**
     * Video counterpart of saveAndProcessAudio. It builds a path under the Movies directory with a
     * subfolder named by type, then runs editVideo for EditVideo and addAudioToVideo for any other
     * type1. On Q it inserts a row into the video MediaStore collection instead of creating
     * folders.
     */
    public final void processVideoEdit(String type, String type1) {
        String fileName;
        // The name comes from videoBaseName plus the current time in milliseconds, with
        // videoExtension as the suffix.
        String title = videoBaseName + " " + new Date().getTime();
        String destination =  title + "." +  videoExtension;



        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + "/" + getResources().getString(R.string.folderName));
            // The app folder is created before its subfolder, because mkdir makes one level at a
            // time.
            if (!dir.exists())
                dir.mkdir();
            File direct = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + "/" + getResources().getString(R.string.folderName) + "/" + type);
            if (!direct.exists())
                direct.mkdir();

            fileName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + "/" + getResources().getString(R.string.folderName) + "/" + type + "/" + destination;

            if (type1.equals("EditVideo"))
                editVideo(fileName, 1);
            else
                addAudioToVideo(fileName, 1);

        }
        else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();

            values.put(MediaStore.Video.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_MOVIES
                            + "/" + getResources().getString(R.string.folderName) +"/"+ type);
            values.put(MediaStore.Video.Media.TITLE, title);

            values.put(MediaStore.Video.Media.DISPLAY_NAME, destination );
            values.put(MediaStore.Video.Media.MIME_TYPE, videoMimeType);
            values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
            values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());

            // The row goes into the video collection with a relative path under Movies and the
            // video MIME type.
            Uri uri = getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

            File file = null;
            try {
                file = FileUriResolver.resolve(this, uri);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // If the Uri cannot be resolved, no command starts.
            if (file != null) {
                fileName = file.getAbsolutePath();
                if (type1.equals("EditVideo"))
                    editVideo(fileName, 0);
                else
                    addAudioToVideo(fileName, 0);
            }
        }
        else {
            File dir = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.folderName));
            if (!dir.exists())
                dir.mkdir();
            File direct = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.folderName) + "/" +type);
            if (!direct.exists())
                direct.mkdir();

            fileName = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.folderName) + "/" + type + "/" + destination;

            if (type1.equals("EditVideo"))
                editVideo(fileName, 1);
            else
                addAudioToVideo(fileName, 1);
        }

    }

    /**
     * FFmpeg is cancelled before finish().
     */
    @Override
    public void onBackPressed() {
        Toast.makeText(this,"process cancelled",Toast.LENGTH_SHORT).show();

        FFmpeg.cancel();
        finish();
    }


    /**
     * Starts the command without waiting. DualOutputProcessCallback receives this activity, the
     * output path and a second value, which is the second split output or an empty string. It
     * returns the execution id from executeAsync.
     */
    public final long runCommandWithLog(final String[] mCommandArray,final String finalFileName,final String broadCastPath) {
        return FFmpeg.executeAsync(mCommandArray, new DualOutputProcessCallback(this,finalFileName,broadCastPath));
    }


    static {
        // Gives the blank final ACTIVITY its value when the class loads.
        ACTIVITY = 0;
    }
}
