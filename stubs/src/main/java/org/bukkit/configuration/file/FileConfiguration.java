// Stand-in for the Bukkit API's FileConfiguration: the settings of a YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
  private final Map<String, Object> values;

  private FileConfiguration(Map<String, Object> values) {
    this.values = values;
  }

  public static FileConfiguration load(File file) {
    try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
      return new FileConfiguration(new Yaml().load(in));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public String getString(String path) {
    // Reads top-level keys only, whereas Bukkit reads a dotted path as nested sections.
    Object value = values.get(path);
    return value == null ? null : value.toString();
  }
}
