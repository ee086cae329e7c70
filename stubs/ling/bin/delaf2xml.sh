#!/bin/sh
# Stand-in for the linguistic toolkit's delaf2xml.sh.
# delaf2xml.sh -c CORRESP FILE.dic: writes FILE.dic.xml.gz, the gzip'd XML dictionary of the
# DELAF lines of FILE.dic, their codes turned into attributes through CORRESP.
[ $# = 3 ] && [ "$1" = -c ] || { echo "usage: delaf2xml.sh -c CORRESP FILE.dic" >&2; exit 2; }
awk -f "$(dirname "$0")/delaf-xml.awk" "$2" "$3" > "$3.xml" && gzip -f "$3.xml" || exit 1
echo "$3.xml.gz written"
