package bg.daltaza.pingmonitor;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the private host list file. The list is one line of entries, each stored as
 * host__and__description__split__this.
 */
public class Data {
    private static final String SPLIT = "__split__this.";
    private static final String AND = "__and__";

    /**
     * Returns the file's lines; a missing or empty file gives an empty list.
     */
    public List<String> getData(Context context, String fileName) {
        List<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.openFileInput(fileName)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (FileNotFoundException e) {
            return lines;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return lines;
    }

    /**
     * Appends one entry, host part and description part, to the line.
     */
    public void setData(Context context, String cHost, String field, String fileName) {
        write(context, fileName, cHost + field, Context.MODE_APPEND);
    }

    /**
     * Puts fieldRep in place of the entry that field spells out.
     */
    public void replaceData(Context context, String field, String fieldRep, String fileName) {
        rewrite(context, fileName, field, fieldRep);
    }

    /**
     * Removes the host's entry. The description arrives as the row shows it, in parentheses.
     */
    public void removeHost(Context context, String fileName, String host, String description) {
        String plain = description.length() > 1 ? description.substring(1, description.length() - 1) : description;
        rewrite(context, fileName, host + AND + plain, "");
    }

    public void clearData(Context context, String fileName) {
        write(context, fileName, "", Context.MODE_PRIVATE);
    }

    /**
     * Writes the line again with the first entry that matches oldEntry replaced by newEntry.
     * Host and description are compared without their surrounding spaces.
     */
    private void rewrite(Context context, String fileName, String oldEntry, String newEntry) {
        String wanted = normalise(oldEntry);
        StringBuilder line = new StringBuilder();
        boolean replaced = false;
        for (String entry : String.join("", getData(context, fileName)).split(SPLIT)) {
            if (entry.trim().isEmpty()) {
                continue;
            }
            if (!replaced && normalise(entry).equals(wanted)) {
                line.append(newEntry);
                replaced = true;
            } else {
                line.append(entry).append(SPLIT);
            }
        }
        write(context, fileName, line.toString(), Context.MODE_PRIVATE);
    }

    private String normalise(String entry) {
        String[] parts = entry.replace(SPLIT, "").split(AND, -1);
        return parts[0].trim() + AND + (parts.length > 1 ? parts[1].trim() : "");
    }

    private void write(Context context, String fileName, String text, int mode) {
        try (OutputStreamWriter writer = new OutputStreamWriter(context.openFileOutput(fileName, mode))) {
            writer.write(text);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
