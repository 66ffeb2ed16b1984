#!/bin/bash
# One transcript a job: its lines typed into the stand-in server, what it prints compared.
cd "$(dirname "$0")/../.."
log=$(mvn -q -B package dependency:build-classpath -Dmdep.outputFile=target/cp 2>&1) || { echo "$log"; exit 1; }
export LC_ALL=C.UTF-8
passed=0 failed=0
job() { # name, action, lines, expected output
  mkdir -p target/$1/PacketsBookFix
  printf 'packetInMillis: 60000\naction: %s\nreloadPermission: p\nkickMessage: "&cfast%%newline%%bye"\nbanMessage: "&4banned"\nreloadedMessage: "&areloaded"\n' $2 > target/$1/PacketsBookFix/config.yml
  got=$(echo "$3" | java -cp target/classes:$(cat target/cp) org.bukkit.Server target/$1 2>&1)
  if [ "$got" = "$4" ]; then passed=$((passed+1)); else failed=$((failed+1)); echo "$1 failed: $got"; fi
}
job kick kick 'alice MC|BEdit
alice MC|Brand
alice MC|BSign
bob MC|Brand' 'MC|BEdit passed
MC|Brand passed
alice kicked: §cfast
bye
MC|BSign cancelled
MC|Brand passed'
job ban BaN 'alice MC|BEdit
alice MC|BSign
alice MC|BEdit' 'MC|BEdit passed
PacketsBookFix banned 127.0.0.1: §4banned
PacketsBookFix banned alice: §4banned
alice kicked: §cfast
bye
MC|BSign cancelled
MC|BEdit cancelled'
job reload kick 'bob /packetsbookfix reload
console /packetsbookfix reload' '§aPacketBookFix 1.5 §7| §cCreated by plugindev.
§areloaded'
job quit kick 'alice MC|BEdit
alice quit
alice MC|BEdit' 'MC|BEdit passed
MC|BEdit passed'
echo "$passed passed, $failed failed"
[ $failed = 0 ]
